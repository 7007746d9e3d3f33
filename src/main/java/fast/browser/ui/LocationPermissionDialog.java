/*
 * Asks the user whether a web origin may use the device location and reports the answer through
 * the PermissionCallback given to setup. Allow first checks whether the app already holds fine
 * location: if so it reports granted, otherwise it starts a system request and hides the dialog
 * until onRequestPermissionsResult reports and dismisses. Deny reports denied at once. setup has
 * to run before the dialog is shown, and onAttach has to receive a BaseActivity, since the click
 * and result paths use both the callback and host.
 */
package fast.browser.ui;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;

import base.BaseActivity;

import callbacks.PermissionCallback;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.util.BrowserUtils;
import app.util.DialogHelper;

import fast.browser.R;

public class LocationPermissionDialog extends DialogFragment {
    private BaseActivity host;
    private String origin;
    private PermissionCallback callback;

    /**
     * When fine location is already held, no system prompt appears; otherwise the answer arrives
     * later through onRequestPermissionsResult.
     */
    private void onAllowClicked(View v) {
        if (BrowserUtils.hasPermission(host, ACCESS_FINE_LOCATION)) {
            if (callback != null) callback.onGranted();
            dismiss();
        } else requestPermissions(new String[]{ACCESS_FINE_LOCATION});
    }

    private void onDenyClicked(View v) {
        if (callback != null) callback.onDenied();
        dismiss();
    }

    LocationPermissionDialog setup(String origin, PermissionCallback callback) {
        this.origin = origin;
        this.callback = callback;
        return this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean granted = true;
        // Reads the current permission state through host instead of grantResults; any permission
        // not held turns the result into denied, while an empty array leaves granted true.
        for (String perm : permissions) if (!BrowserUtils.hasPermission(host, perm)) granted = false;

        if (callback != null) {
            if (granted) callback.onGranted();
            else {
                BrowserUtils.showToastRes(host, R.string.permission_denied);
                callback.onDenied();
            }
        }

        dismiss();
    }

    private void requestPermissions(String[] permissions) {
        // The code 258 is passed here but never checked in onRequestPermissionsResult.
        requestPermissions(permissions, 258);
        Dialog d = getDialog();
        // Hides rather than dismisses, so the fragment stays attached and can still receive the
        // permission result.
        if (d != null) d.hide();
    }

    private void bindButtons(AlertDialog alert, DialogInterface dialog) {
        Button pos = alert.getButton(BUTTON_POSITIVE);
        Button neg = alert.getButton(BUTTON_NEGATIVE);

        // Setting listeners on the buttons after show replaces AlertDialog's own click handling,
        // so a click no longer closes the dialog on its own; each path calls dismiss itself.
        pos.setOnClickListener(v -> onAllowClicked(v));
        neg.setOnClickListener(v -> onDenyClicked(v));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again by the system without setup: the page's request is gone, so there is nobody to answer
        if (callback == null) dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog alert = DialogHelper.createAlertBuilder(host).setTitle(R.string.permission_location).setMessage(origin + getString(R.string.permission_explain)).setCancelable(false)
                .setPositiveButton(R.string.allow, null)
                .setNegativeButton(R.string.dismiss, null).create();

        // Cancel is blocked on both the fragment and the dialog, so back presses and outside
        // touches cannot close it without an answer reaching the callback.
        setCancelable(false);
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.setOnShowListener(d -> bindButtons(alert, d));
        return alert;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // host stays null when the context is not a BaseActivity.
        if (context instanceof BaseActivity) host = (BaseActivity) context;
        super.onAttach(context);
    }
}
