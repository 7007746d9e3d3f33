package com.example.newfastsave.collage;

import androidx.activity.result.ActivityResultLauncher;

import fg.v_2;

import qg.l_2;

import rg.n_2;

import utils.ViewUtils;

final class PermissionCallback extends n_2 implements l_2 {
    final ActivityResultLauncher permissionCallback;

    PermissionCallback(ActivityResultLauncher launcher) {
        super(1);
        this.permissionCallback = launcher;
    }

    public final void onResult(boolean isGranted) {
        ActivityResultLauncher launcher = this.permissionCallback;
        launcher.launch(ViewUtils.INSTANCE.getPermissions());
    }

    @Override
    public Object invoke(Object p1) {
        this.onResult((Boolean) p1);
        return v_2.a;
    }
}
