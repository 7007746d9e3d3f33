/*
 * Adapts a permission launcher into the one-argument Kotlin function that the rationale dialog
 * takes, so invoking it asks for the storage permission again.
 */
package com.example.newfastsave.editVideo;

import androidx.activity.result.ActivityResultLauncher;

import utils.ViewUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Dialog callback: requests the storage permission again
final class PermissionResultCallback extends Lambda implements Function1 {
    final ActivityResultLauncher launcher;

    PermissionResultCallback(ActivityResultLauncher permissionLauncher) {
            super(1);
            launcher = permissionLauncher;
        }

    @Override
    public Object invoke(Object obj) {
            handleResult((Boolean) obj);
            return Unit.INSTANCE;
        }

    /**
     * The confirmed flag is not consulted; every invocation relaunches the storage permission
     * request.
     */
    public final void handleResult(boolean confirmed) {
            launcher.launch(ViewUtils.INSTANCE.getStoragePermission());
        }
}
