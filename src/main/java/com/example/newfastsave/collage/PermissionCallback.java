/*
 * Callback handed to showPermissionRationale. Whatever boolean it receives, it launches the held
 * launcher with the storage permission, so the request runs again. In CollageMainActivity that
 * launcher opens the app settings if the user denies again.
 */
package com.example.newfastsave.collage;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import utils.ViewUtils;

final class PermissionCallback extends Lambda implements Function1 {
    final ActivityResultLauncher permissionCallback;

    PermissionCallback(ActivityResultLauncher launcher) {
        super(1);
        this.permissionCallback = launcher;
    }

    public final void onResult(boolean isGranted) {
        ActivityResultLauncher launcher = this.permissionCallback;
        launcher.launch(ViewUtils.INSTANCE.getStoragePermission());
    }

    @Override
    public Object invoke(Object p1) {
        this.onResult((Boolean) p1);
        return Unit.INSTANCE;
    }
}
