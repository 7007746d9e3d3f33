package com.example.newfastsave.bgEraser;

import androidx.activity.result.ActivityResultLauncher;

import common.ViewUtils;

import core.StoryLoader;

import functions.UnaryFunction;

import runtime.Lambda;

final class BgEraserMainActivity$PermissionRetryCallback extends Lambda implements UnaryFunction {
    final ActivityResultLauncher permissionResultCallback;

    BgEraserMainActivity$PermissionRetryCallback(ActivityResultLauncher launcher) {
        super(1);
        this.permissionResultCallback = launcher;
    }

    @Override
    public Object invoke(Object given0) {
        invoke(((Boolean) given0).booleanValue());
        return StoryLoader.INSTANCE;
    }

    public final void invoke(boolean z) {
        this.permissionResultCallback.launch(ViewUtils.INSTANCE.getRequiredPermission());
    }
}
