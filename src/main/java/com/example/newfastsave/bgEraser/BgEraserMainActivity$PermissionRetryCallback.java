/*
 * Retry action for the permission rationale. Whatever boolean it receives, it relaunches the held
 * launcher with the storage permission, so the request is made again.
 */
package com.example.newfastsave.bgEraser;

import androidx.activity.result.ActivityResultLauncher;

import utils.ViewUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class BgEraserMainActivity$PermissionRetryCallback extends Lambda implements Function1 {
    final ActivityResultLauncher permissionResultCallback;

    BgEraserMainActivity$PermissionRetryCallback(ActivityResultLauncher launcher) {
        super(1);
        this.permissionResultCallback = launcher;
    }

    @Override
    public Object invoke(Object given0) {
        // The boxed Boolean is unboxed here, so a null argument would throw.
        invoke(((Boolean) given0).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        this.permissionResultCallback.launch(ViewUtils.INSTANCE.getStoragePermission());
    }
}
