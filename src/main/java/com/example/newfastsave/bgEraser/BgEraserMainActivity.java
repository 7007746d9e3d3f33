/*
 * Entry screen of the background eraser: the user picks a photo from a gallery or the camera, and
 * its URI string goes to BgEraserActivity in the "imagePath" extra. Each button records the source
 * in isGalleryMode, then calls launchPicker at once if storage access is held, or asks for it
 * first, with a rationale and a second request that falls back to the app settings. launchPicker
 * routes to the system gallery, a third-party picker or the camera, and every result path ends in
 * openEditor. Each resume loads a native ad into the screen's container, at most once per 10
 * seconds.
 */
package com.example.newfastsave.bgEraser;

import app.util.AppPrefs;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.LoadAdError;

import ads.AdsInitializer;
import ads.InterstitialAdHelper;
import ads.NativeAdCallback;
import ads.NativeAdViewFactory;

import base.BaseStoryActivity;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.button.MaterialButton;
import com.nguyenhoanglam.imagepicker.model.Image;

import utils.ViewUtils;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerLauncher;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerLauncherKt;

import kotlin.Unit;

import databinding.BgEraserMainBinding;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;

import photo.video.instasaveapp.R;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import helper.PermissionHelper;

public final class BgEraserMainActivity extends BaseStoryActivity {
    private BgEraserMainBinding binding;
    /**
     * Third-party picker, registered as a field so it exists before the activity starts; the
     * chosen images go to ImagesPickedCallback.
     */
    private final ImagePickerLauncher imagePicker = ImagePickerLauncherKt.registerImagePicker(this, () -> this, new ImagesPickedCallback());
    /**
     * Takes a photo into the URI given at launch; its boolean success flag goes to onCameraResult.
     */
    private final ActivityResultLauncher cameraLauncher;
    /**
     * Target file of the current capture: set in launchPicker, read in onCameraResult, and kept
     * through onSaveInstanceState so it survives recreation of the activity.
     */
    private File cameraFile;
    /**
     * Starts the system gallery intent; its result goes to onGalleryResult.
     */
    private final ActivityResultLauncher galleryLauncher;
    /**
     * True sends launchPicker to a gallery picker, false to the camera; true from construction,
     * then set by each button click before the permission check.
     */
    private boolean isGalleryMode;
    /**
     * Time in milliseconds of the last native-ad load started in onResume; it starts at 0, so the
     * first resume always loads.
     */
    private long lastAdTime;

    // Opens the editor with the first image chosen in the picker.
    private final class ImagesPickedCallback extends Lambda implements Function1 {
        ImagesPickedCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object given0) {
            invoke((ArrayList<Image>) given0);
            return Unit.INSTANCE;
        }

        public final void invoke(ArrayList<Image> images) {
            Intrinsics.checkNotNullParameter(images, "images");
            // An empty selection opens nothing.
            if (!images.isEmpty()) {
                String path = ((Image) CollectionsKt.first(images)).getUri().toString();
                Intrinsics.checkNotNullExpressionValue(path, "images.first().uri.toString()");
                openEditor(path);
            }
        }
    }

    public BgEraserMainActivity() {
        isGalleryMode = true;
        // Both launchers are registered in the constructor because the activity result API
        // requires registration before the activity is started.
        ActivityResultLauncher cameraLauncherResult = registerForActivityResult(new ActivityResultContracts.TakePicture(), given0 -> onCameraResult(BgEraserMainActivity.this, ((Boolean) given0).booleanValue()));
        Intrinsics.checkNotNullExpressionValue(cameraLauncherResult, "registerForActivityResul…mething_went_wrong)\n    }");
        cameraLauncher = cameraLauncherResult;
        ActivityResultLauncher galleryResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), given0 -> onGalleryResult(BgEraserMainActivity.this, (ActivityResult) given0));
        Intrinsics.checkNotNullExpressionValue(galleryResult, "registerForActivityResul…String())\n        }\n    }");
        galleryLauncher = galleryResult;
    }

    /**
     * Every source ends here with a URI string from the picker, the gallery result or
     * Uri.fromFile; BgEraserActivity receives it under the "imagePath" key.
     */
    private void openEditor(String str) {
        Intent intent = new Intent(this, BgEraserActivity.class);
        intent.putExtra("imagePath", str);
        startActivity(intent);
        InterstitialAdHelper.showInterstitial(this, null);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Restores the capture target saved in onSaveInstanceState, so a camera result delivered
        // after recreation still finds its file; without it onCameraResult would throw on the
        // unset field.
        if (bundle != null && bundle.getString("cameraFile") != null) {
            this.cameraFile = new File(bundle.getString("cameraFile"));
        }
        BgEraserMainBinding inflated = BgEraserMainBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        BgEraserMainBinding buttonsBinding = null;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());

        BgEraserMainBinding toolbarBinding = this.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarBinding = null;
        }
        setSupportActionBar(toolbarBinding.toolbar);
        BgEraserMainBinding navigationBinding = this.binding;
        if (navigationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            navigationBinding = null;
        }
        navigationBinding.toolbar.setNavigationOnClickListener(view -> onNavigationClick(BgEraserMainActivity.this, view));
        // Second-chance request, reached only through the rationale's retry action: granted opens
        // the picker, declined again sends the user to the app's system settings.
        ActivityResultLauncher permissionResultCallback = registerForActivityResult(new ActivityResultContracts.RequestPermission(), given0 -> handleCameraPermissionResult(BgEraserMainActivity.this, (Boolean) given0));
        Intrinsics.checkNotNullExpressionValue(permissionResultCallback, "registerForActivityResul…ppSetting(this)\n        }");
        // First request, shared by both buttons: granted opens the picker for the mode the clicked
        // button set; declined shows the rationale, whose retry relaunches the launcher above.
        ActivityResultLauncher permissionRequestLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), given0 -> handleGalleryPermissionResult(BgEraserMainActivity.this, permissionResultCallback, (Boolean) given0));
        Intrinsics.checkNotNullExpressionValue(permissionRequestLauncher, "registerForActivityResul…}\n            }\n        }");
        BgEraserMainBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            buttonsBinding = currentBinding;
        }
        // The camera button asks for the storage permission too, not a camera permission, through
        // the same shared launcher.
        buttonsBinding.btnCamera.setOnClickListener(view -> onCameraClicked(BgEraserMainActivity.this, permissionRequestLauncher, view));
        buttonsBinding.btnGallery.setOnClickListener(view -> onGalleryClicked(BgEraserMainActivity.this, permissionRequestLauncher, view));

        // Started with isFromDownload, the screen opens the editor at once; a missing imagePath
        // extra becomes the text "null" through String.valueOf.
        if (getIntent().getBooleanExtra("isFromDownload", false)) {
            openEditor(String.valueOf(getIntent().getStringExtra("imagePath")));
        }
    }

    private static final void onNavigationClick(BgEraserMainActivity bgEraserMainActivity, View view) {
        Intrinsics.checkNotNullParameter(bgEraserMainActivity, "this$0");
        bgEraserMainActivity.finish();
    }

    private static final void handleCameraPermissionResult(BgEraserMainActivity bgEraserMainActivity, Boolean granted) {
        Intrinsics.checkNotNullParameter(bgEraserMainActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(granted, "it");
        if (granted.booleanValue()) {
            bgEraserMainActivity.launchPicker();
        } else {
            ViewUtils.INSTANCE.openAppSetting(bgEraserMainActivity);
        }
    }

    private static final void handleGalleryPermissionResult(BgEraserMainActivity this$0, ActivityResultLauncher perResultCB, Boolean granted) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(perResultCB, "$perResultCB");
        Intrinsics.checkNotNullExpressionValue(granted, "it");
        if (granted.booleanValue()) {
            this$0.launchPicker();
        } else {
            // The rationale gets a retry action bound to the second-chance launcher, not to this
            // one, so a second denial leads to the settings screen.
            ViewUtils.INSTANCE.showPermissionRationale(this$0, new BgEraserMainActivity$PermissionRetryCallback(perResultCB));
        }
    }

    private static final void onCameraClicked(BgEraserMainActivity bgEraserMainActivity, ActivityResultLauncher permissionLauncher, View view) {
        Intrinsics.checkNotNullParameter(bgEraserMainActivity, "this$0");
        Intrinsics.checkNotNullParameter(permissionLauncher, "$permissionsResultCallback");
        // The mode must be set before the check, because launchPicker, reached now or after the
        // permission result, reads it to choose camera or gallery.
        bgEraserMainActivity.isGalleryMode = false;
        ViewUtils viewUtils = ViewUtils.INSTANCE;
        if (viewUtils.hasStoragePermission(bgEraserMainActivity)) {
            bgEraserMainActivity.launchPicker();
        } else {
            permissionLauncher.launch(viewUtils.getStoragePermission());
        }
    }

    private static final void onGalleryClicked(BgEraserMainActivity bgEraserMainActivity, ActivityResultLauncher permissionLauncher, View view) {
        Intrinsics.checkNotNullParameter(bgEraserMainActivity, "this$0");
        Intrinsics.checkNotNullParameter(permissionLauncher, "$permissionsResultCallback");
        bgEraserMainActivity.isGalleryMode = true;
        ViewUtils viewUtils = ViewUtils.INSTANCE;
        if (viewUtils.hasStoragePermission(bgEraserMainActivity)) {
            bgEraserMainActivity.launchPicker();
        } else {
            permissionLauncher.launch(viewUtils.getStoragePermission());
        }
    }

    // Opens the gallery or the camera, depending on the chosen source.
    private final void launchPicker() {
        File file = null;
        if (isGalleryMode) {
            // useSystemPicker chooses between the system gallery intent, answered in
            // onGalleryResult, and the third-party picker, answered by ImagesPickedCallback; both
            // branches return, so the camera code below runs only when isGalleryMode is false.
            if (PermissionHelper.useSystemPicker()) {
                ViewUtils.INSTANCE.launchGallery(galleryLauncher);
                return;
            } else {
                imagePicker.launch(ViewUtils.pickerConfigWithDefaults(ViewUtils.INSTANCE, this, false, 2, null));
                return;
            }
        }

        // A new file is made for each capture and stored before launch, so onCameraResult reads
        // the file this capture wrote; the camera gets a FileProvider URI whose authority is the
        // package name.
        cameraFile = ViewUtils.INSTANCE.createCameraFile();
        ActivityResultLauncher launcher = cameraLauncher;
        String packageName = getPackageName();
        File file2 = this.cameraFile;

        if (file2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraFile");
        } else {
            file = file2;
        }
        launcher.launch(FileProvider.getUriForFile(this, packageName, file));
    }

    private static final void onGalleryResult(BgEraserMainActivity bgEraserMainActivity, ActivityResult activityResult) {
        Uri data;
        Intrinsics.checkNotNullParameter(bgEraserMainActivity, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // A cancelled or failed pick does nothing. When the result intent or its data is null,
        // String.valueOf turns it into the text "null", which is still sent to the editor.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            bgEraserMainActivity.openEditor(String.valueOf((intent == null || (data = intent.getData()) == null) ? null : data));
        }
    }

    private static final void onCameraResult(BgEraserMainActivity bgEraserMainActivity, boolean z) {
        Intrinsics.checkNotNullParameter(bgEraserMainActivity, "this$0");
        if (z) {
            File file = bgEraserMainActivity.cameraFile;
            if (file == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraFile");
                file = null;
            }
            String string = Uri.fromFile(file).toString();
            Intrinsics.checkNotNullExpressionValue(string, "fromFile(cameraFile).toString()");
            bgEraserMainActivity.openEditor(string);
            return;
        }

        ViewUtils.showToast(bgEraserMainActivity, R.string.something_went_wrong);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the path is saved; onCreate rebuilds the File from it.
        if (this.cameraFile != null) {
            outState.putString("cameraFile", this.cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Throttles ad loads to one per 10000 ms: after a load at t=0, a resume at t=4000 returns
        // early, and one at t=12000 loads again and resets the timer.
        if (System.currentTimeMillis() - this.lastAdTime < 10000) {
            return;
        }
        this.lastAdTime = System.currentTimeMillis();
        AdsInitializer.loadNativeAd(this, new NativeAdCallback() {
            @Override
            public void onAdFailed() {
                // With no ad, the container is hidden so it takes no space in the layout.
                BgEraserMainBinding currentBinding = BgEraserMainActivity.this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }
                FrameLayout frameLayout = currentBinding.flNativeContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flNativeContainer");
                frameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailed(LoadAdError error) {
                NativeAdCallback.super.onAdFailed(error);
            }

            @Override
            public void onAdClicked() {
                NativeAdCallback.super.onAdClicked();
            }

            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                // Builds the ad view with the nativeHomeName layout setting and tints its
                // call-to-action button with the theme's colorPrimary.
                View adView = NativeAdViewFactory.createView(BgEraserMainActivity.this, nativeAd, AppPrefs.nativeHomeName);
                ((MaterialButton) adView.findViewById(R.id.ad_call_to_action)).setBackgroundColor(ViewUtils.getThemeColorWithDefaults(ViewUtils.INSTANCE, BgEraserMainActivity.this, R.attr.colorPrimary, null, false, 12, null));
                BgEraserMainBinding clearBinding = BgEraserMainActivity.this.binding;
                if (clearBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    clearBinding = null;
                }
                // Old content is removed first, so a load on a later resume replaces the ad
                // instead of stacking a second view.
                clearBinding.flNativeContainer.removeAllViews();

                BgEraserMainBinding addBinding = BgEraserMainActivity.this.binding;
                if (addBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    addBinding = null;
                }
                addBinding.flNativeContainer.addView(adView);

                BgEraserMainBinding showBinding = BgEraserMainActivity.this.binding;
                if (showBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    showBinding = null;
                }
                FrameLayout frameLayout = showBinding.flNativeContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flNativeContainer");
                frameLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
