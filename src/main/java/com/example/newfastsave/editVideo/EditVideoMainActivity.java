package com.example.newfastsave.editVideo;

import app.util.AppPrefs;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.ads.LoadAdError;

import ads.NativeAdCallback;
import ads.AdsInitializer;
import ads.NativeAdViewFactory;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.button.MaterialButton;

import utils.ViewUtils;

import helper.PermissionHelper;

import app.binding.ToolbarCardBinding;

import kotlin.jvm.internal.Intrinsics;

import base.BaseStoryActivity;

import photo.video.instasaveapp.R;

public final class EditVideoMainActivity extends BaseStoryActivity {
    private ToolbarCardBinding binding;
    /**
     * Registered once, in the constructor, and reused for every pick; its result always goes to
     * onVideoPicked.
     */
    private final ActivityResultLauncher<Intent> pickVideoLauncher;
    /**
     * Starting at 0 means the first onResume always passes the 10-second check, because the
     * current epoch time minus 0 is far above 10000.
     */
    private long lastAdShownTime = 0;

    /**
     * AndroidX requires registerForActivityResult before the activity reaches STARTED, so the pick
     * launcher is registered during construction rather than on click.
     */
    public EditVideoMainActivity() {
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> EditVideoMainActivity.onVideoPicked(EditVideoMainActivity.this, result));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026String())\n        }\n    }");
        pickVideoLauncher = launcher;
    }

    /**
     * The activity argument is only the Intent's context; startActivity is called on this
     * instance. The path string is passed through unchanged, including the literal "null".
     */
    private final void openVideoEditor(String path, Activity activity) {
        Intent intent = new Intent(activity, VideoEditActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
    }

    /**
     * Toolbar navigation closes this screen; there is no other back handling here.
     */
    private static final void onBackClicked(EditVideoMainActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Handles the second and last permission request, the one made after the rationale dialog. A
     * grant opens the picker; a second refusal sends the user to the app's system settings instead
     * of asking again.
     */
    private static final void onStoragePermissionResult(EditVideoMainActivity activity, Boolean bool) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool) {
            activity.launchVideoPicker();
        } else {
            ViewUtils.INSTANCE.openAppSetting(activity);
        }
    }

    /**
     * Handles the first permission request from the pick button. A refusal shows the rationale
     * dialog, whose callback relaunches perResultCB. That launcher is the one whose result reaches
     * onStoragePermissionResult.
     */
    private static final void onPermissionResultWithRationale(EditVideoMainActivity activity, ActivityResultLauncher perResultCB, Boolean bool) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(perResultCB, "$perResultCB");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool) {
            activity.launchVideoPicker();
        } else {
            ViewUtils.INSTANCE.showPermissionRationale(activity, new PermissionResultCallback(perResultCB));
        }
    }

    /**
     * When storage permission is already held, the picker opens directly and no permission result
     * is involved; otherwise the request goes through the first launcher.
     */
    private static final void onPickButtonClicked(EditVideoMainActivity activity, ActivityResultLauncher permissionsResultCallback, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(permissionsResultCallback, "$permissionsResultCallback");
        ViewUtils utils = ViewUtils.INSTANCE;
        if (utils.hasStoragePermission(activity)) {
            activity.launchVideoPicker();
        } else {
            permissionsResultCallback.launch(utils.getStoragePermission());
        }
    }

    private final void launchVideoPicker() {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("video/*");
        pickVideoLauncher.launch(intent);
    }

    /**
     * A cancelled pick, or any code other than RESULT_OK, does nothing, so the user stays on this
     * screen.
     */
    private static final void onVideoPicked(EditVideoMainActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            // If the returned Intent or its data URI is null, String.valueOf produces the text
            // "null", which is still sent to the editor as the path.
            String selectedPath = String.valueOf(intent != null ? intent.getData() : null);
            activity.openVideoEditor(selectedPath, activity);
        }
    }

    /**
     * The binding must be assigned before any listener or ad callback reads it. The two permission
     * launchers are registered here, before STARTED, which AndroidX requires.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarCardBinding inflate = ToolbarCardBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());

        ToolbarCardBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding = null;
        }
        setSupportActionBar(binding.toolbar);

        ToolbarCardBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding2 = null;
        }
        EditVideoMainActivity activity = this;
        binding2.toolbar.setNavigationOnClickListener(view -> EditVideoMainActivity.onBackClicked(activity, view));

        // Registered before the rationale launcher because that launcher's lambda captures it as
        // the retry request.
        ActivityResultLauncher launcher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                bool -> EditVideoMainActivity.onStoragePermissionResult(EditVideoMainActivity.this, bool));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026ppSetting(this)\n        }");
        ActivityResultLauncher iconsResultCallback = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                result -> EditVideoMainActivity.onPermissionResultWithRationale(EditVideoMainActivity.this, launcher, result));
        Intrinsics.checkNotNullExpressionValue(iconsResultCallback, "registerForActivityResul\u2026}\n            }\n        }");

        ToolbarCardBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding3 = null;
        }
        // The action button starts the whole pick flow and hands it the first-request launcher.
        binding3.actionButton.setOnClickListener(view -> EditVideoMainActivity.onPickButtonClicked(activity, iconsResultCallback, view));

        // Opened from downloads: go straight to the editor with the given video
        if (getIntent().getBooleanExtra("isFromDownload", false)) {
            // A missing "videoPath" extra becomes the string "null" through String.valueOf, and
            // the editor still opens.
            String downloadedVideoPath = String.valueOf(getIntent().getStringExtra("videoPath"));
            openVideoEditor(downloadedVideoPath, this);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        long minIntervalMillis = 10000; // 10 seconds in milliseconds
        // For example, with the last load at 1000 ms, a resume at 8000 ms gives 7000 < 10000 and
        // returns early; a resume at 12000 ms gives 11000 and loads. The timestamp is set before
        // the load result arrives, so a failed load also blocks retries for 10 seconds.
        if (System.currentTimeMillis() - lastAdShownTime < minIntervalMillis) {
            // Too soon since the last ad load, do not load another one
            return;
        }

        // Update the last ad shown time
        lastAdShownTime = System.currentTimeMillis();

        AdsInitializer.loadNativeAd(this, new NativeAdCallback() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");

                // Inflate the native ad view
                View adView = NativeAdViewFactory.createView(EditVideoMainActivity.this, nativeAd, AppPrefs.nativeHomeName);

                // Update the CTA button color with colorPrimary
                MaterialButton adCta = adView.findViewById(R.id.ad_call_to_action);
                // Tints the call-to-action button with the theme's colorPrimary so the ad matches
                // the app's colors.
                adCta.setBackgroundColor(ViewUtils.getThemeColorWithDefaults(ViewUtils.INSTANCE, EditVideoMainActivity.this, R.attr.colorPrimary, null, false, 12, null));

                // Show the ad container and add the view
                ToolbarCardBinding binding = EditVideoMainActivity.getBinding(EditVideoMainActivity.this);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                // Clearing first keeps repeated loads on later resumes from stacking several ad
                // views in the card.
                binding.cardView.removeAllViews();
                ToolbarCardBinding binding2 = EditVideoMainActivity.getBinding(EditVideoMainActivity.this);
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding2 = null;
                }
                binding2.cardView.addView(adView);
                ToolbarCardBinding binding3 = EditVideoMainActivity.getBinding(EditVideoMainActivity.this);
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding3 = null;
                }
                View flNativeContainer = binding3.cardView;
                Intrinsics.checkNotNullExpressionValue(flNativeContainer, "binding.cardView");
                // Made visible again explicitly, because the no-argument onAdFailed may have set
                // the card to GONE on an earlier resume.
                flNativeContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
                // Ad failed or not available, hide the container
                ToolbarCardBinding binding = EditVideoMainActivity.getBinding(EditVideoMainActivity.this);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                View flNativeContainer = binding.cardView;
                Intrinsics.checkNotNullExpressionValue(flNativeContainer, "binding.cardView");
                flNativeContainer.setVisibility(View.GONE);
            }

            // This overload only defers to the interface default. It does not hide the card; only
            // the no-argument onAdFailed does that.
            @Override
            public void onAdFailed(LoadAdError error) {
                NativeAdCallback.super.onAdFailed(error);
            }

            @Override
            public void onAdClicked() {
                NativeAdCallback.super.onAdClicked();
            }
        });
    }

    /**
     * Static accessor used by the anonymous ad callback to read the binding. It returns null if
     * called before onCreate has assigned it.
     */
    public static final ToolbarCardBinding getBinding(EditVideoMainActivity activity) {
        return activity.binding;
    }
}
