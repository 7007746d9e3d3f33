/*
 * Asks whether a web origin may use the camera, the microphone or both, and reports the answer
 * through the PermissionCallback given to setup. onCreateDialog reads which WebView resources the
 * page requested, builds the message from them and, once the dialog is shown, passes camera and
 * microphone flags to the buttons. Allow maps those flags to the Android CAMERA and RECORD_AUDIO
 * permissions. If they are already held it grants at once; if not, it requests them and hides the
 * dialog until onRequestPermissionsResult reports and dismisses. Deny, or Allow when neither
 * resource was requested, reports denied. setup must run before showing, and onAttach must receive
 * a BaseActivity.
 */
package fast.browser.ui;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;

import base.BaseActivity;

import callbacks.PermissionCallback;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.PermissionRequest;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.BrowserUtils;
import app.util.DialogHelper;

import fast.browser.R;

public class MediaPermissionDialog extends DialogFragment {

    private BaseActivity host;
    private String[] requestedPermissions;
    private PermissionCallback callback;
    private String origin;

    /**
     * The flags describe what the page asked for, not what the app holds. For example, a
     * camera-only request with CAMERA already held calls onGranted with no prompt, while a
     * microphone-only request without RECORD_AUDIO asks for RECORD_AUDIO alone.
     */
    private void onAllowClicked(boolean microphone, boolean camera, View v) {
        boolean isCameraGranted = BrowserUtils.hasPermission(host, CAMERA);
        boolean isMicrophoneGranted = BrowserUtils.hasPermission(host, RECORD_AUDIO);

        // For a request of both, each permission must be held; if either is missing, both are
        // requested together.
        if (microphone && camera) {
            if (isMicrophoneGranted && isCameraGranted) {
                if (callback != null) callback.onGranted();
                dismiss();
            } else requestPermissions(new String[]{CAMERA, RECORD_AUDIO});

        } else if (microphone) {
            if (isMicrophoneGranted) {
                if (callback != null) callback.onGranted();
                dismiss();
            } else requestPermissions(new String[]{RECORD_AUDIO});

        } else if (camera) {
            if (isCameraGranted) {
                if (callback != null) callback.onGranted();
                dismiss();
            } else requestPermissions(new String[]{CAMERA});

        } else {
            // Reached when the request held neither audio nor video capture, so there is nothing
            // to allow.
            if (callback != null) callback.onDenied();
            dismiss();
        }

    }

    private void onDenyClicked(View v) {
        if (callback != null) callback.onDenied();
        dismiss();
    }

    MediaPermissionDialog setup(String[] permissions, String origin, PermissionCallback callback) {
        this.requestedPermissions = permissions;
        this.origin = origin;
        this.callback = callback;
        return this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean granted = true;
        // Checks each permission again through host; a single missing permission denies the whole
        // request.
        for (String perm : permissions) if (!BrowserUtils.hasPermission(host, perm)) granted = false;

        if (callback != null) {
            if (granted) callback.onGranted();
            else {
                BrowserUtils.showToast(host, getString(R.string.permission_denied));
                callback.onDenied();
            }
        }

        dismiss();
    }

    private void requestPermissions(String[] permissions) {
        // A null array dismisses without calling the callback.
        if (permissions == null) {
            dismiss();
            return;
        }

        requestPermissions(permissions, 258);
        Dialog d = getDialog();
        // Hides instead of dismissing, so the fragment stays attached to receive the result.
        if (d != null) d.hide();
    }

    private void bindButtons(AlertDialog alert, boolean microphone, boolean camera, DialogInterface dialog) {
        Button pos = alert.getButton(BUTTON_POSITIVE);
        Button neg = alert.getButton(BUTTON_NEGATIVE);

        // microphone and camera are captured when the dialog is shown, so Allow acts on the
        // request as it was read in onCreateDialog.
        pos.setOnClickListener(v -> onAllowClicked(microphone, camera, v));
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
        List<String> permissions;
        try {//asList throws when no permissions were set
            permissions = Arrays.asList(requestedPermissions);
        } catch (Exception e) {
            // With the empty fallback list, neither resource counts as requested, so the message
            // ends with an empty resource word and Allow reports denied.
            permissions = new ArrayList<>();
        }
        // Matches WebView resource strings from PermissionRequest, not manifest permissions;
        // onAllowClicked maps them to CAMERA and RECORD_AUDIO.
        boolean isCameraRequested = permissions.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        boolean isMicrophoneRequested = permissions.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE);

        String permissionString = "";
        // For example, a request holding both video and audio capture reads "<origin> wants to use
        // your camera and audio".
        if (isCameraRequested && isMicrophoneRequested) permissionString = "camera and audio";
        else if (isCameraRequested) permissionString = "camera";
        else if (isMicrophoneRequested) permissionString = "microphone";

        AlertDialog alert = DialogHelper.createAlertBuilder(host).setTitle(R.string.permission_prompt).setMessage(origin + " wants to use your " + permissionString).setCancelable(false)
                .setPositiveButton(R.string.allow, null)
                .setNegativeButton(R.string.dismiss, null).create();

        // Cancel is blocked so the only ways out are the two buttons or a result, and each of
        // these answers the callback.
        setCancelable(false);
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.setOnShowListener(d -> bindButtons(alert, isMicrophoneRequested, isCameraRequested, d));
        return alert;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // host stays null when the context is not a BaseActivity.
        if (context instanceof BaseActivity) host = (BaseActivity) context;
        super.onAttach(context);
    }
}
