/*
 * Lets the user pick images for a collage and passes their file paths to CollageEditActivity. A
 * tap on the action button checks storage permission and either opens the image picker or requests
 * the permission. A denial shows a rationale whose callback asks once more through a second
 * launcher, and a denial there opens the app settings. Picked images are turned into paths through
 * the media provider's "_data" column. When started with "isFromDownload", the given "pathList"
 * goes straight to the editor. On each resume, a native ad may be loaded into the toolbar card.
 */
package com.example.newfastsave.collage;

import app.util.AppPrefs;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import ads.AdsInitializer;
import ads.InterstitialAdHelper;
import ads.NativeAdCallback;
import ads.NativeAdViewFactory;

import base.BaseStoryActivity;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.button.MaterialButton;
import com.nguyenhoanglam.imagepicker.model.Image;

import app.binding.ToolbarCardBinding;

import kotlin.Unit;

import helper.PermissionHelper;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerLauncher;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerLauncherKt;

import java.util.ArrayList;
import java.util.Iterator;

import photo.video.instasaveapp.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import utils.ViewUtils;

public final class CollageMainActivity extends BaseStoryActivity {

    /**
     * Created in the constructor, so it already exists before onCreate wires the buttons that call
     * launchImagePicker.
     */
    private final ImagePickerLauncher imagePicker;
    private ToolbarCardBinding binding;

    // Time of the last native ad request; used to reload at most every 10 seconds
    private long lastAdTime;

    public CollageMainActivity() {
        imagePicker = ImagePickerLauncherKt.registerImagePicker(
                this, () -> this, new ImagesCallback());

    }
    /**
     * Receives the picker's result list, which invoke casts and forwards to onImagesSelected.
     */
    private final class ImagesCallback extends Lambda implements Function1 {

        ImagesCallback() {
            super(1);
        }

        /**
         * An empty selection does nothing, and exactly one image shows a toast and stops. With two
         * or more, each image's URI is resolved to a path. For example, 3 picked images where one
         * has no file send 2 paths to the editor.
         */
        public final void onImagesSelected(ArrayList images) {
            Intrinsics.checkNotNullParameter(images, "images");
            if (!images.isEmpty()) {
                if (images.size() == 1) {
                    ViewUtils.showToast(CollageMainActivity.this, "Select minimum 2 images");
                    return;
                }
                ArrayList paths = new ArrayList();
                CollageMainActivity activity = CollageMainActivity.this;
                Iterator iterator = images.iterator();

                while (iterator.hasNext()) {
                    // A picture the provider has no file for is left out
                    String path = activity.getPathFromUri(((Image) iterator.next()).getUri());
                    if (path != null) paths.add(path);
                }

                CollageMainActivity.this.openEditor(paths);
            }
        }

        @Override
        public Object invoke(Object result) {
            this.onImagesSelected((ArrayList) result);
            // Returning Unit satisfies the Function1 contract that the picker library calls
            // through.
            return Unit.INSTANCE;
        }
    }






    /**
     * Queries the content provider for the "_data" column of the URI and returns the first row's
     * value, or null when the cursor has no rows. getColumnIndexOrThrow throws
     * IllegalArgumentException if the provider does not expose that column.
     */
    private final String getPathFromUri(Uri uri) {
        Cursor cursor = this.managedQuery(uri, new String[]{"_data"}, (String) null, (String[]) null, (String) null);
        // Throws NullPointerException if the query returns no cursor, so the code below can assume
        // one.
        Intrinsics.checkNotNullExpressionValue(cursor, "managedQuery(uri, projection, null, null, null)");
        int columnIndex = cursor.getColumnIndexOrThrow("_data");
        if (!cursor.moveToFirst()) return null;
        String path = cursor.getString(columnIndex);
        return path;
    }

    /**
     * Used both by the picker result and by the download path in onCreate. The list travels under
     * "imagesPath", and an interstitial is requested right after the editor is started.
     */
    private final void openEditor(ArrayList list) {
        Intent intent = new Intent(this, CollageEditActivity.class);
        intent.putExtra("imagesPath", list);
        this.startActivity(intent);
        InterstitialAdHelper.showInterstitial(this, null);
    }

    private static void closeOnNavigate(CollageMainActivity activity, View view) {
        activity.finish();
    }

    /**
     * If the permission is already held, the picker opens at once. Otherwise the request goes
     * through permissionLauncher, whose result handler is set in onCreate.
     */
    private static void onPickClick(CollageMainActivity activity, ActivityResultLauncher permissionLauncher, View view) {
        ViewUtils utils = ViewUtils.INSTANCE;
        if (utils.hasStoragePermission(activity)) {
            activity.launchImagePicker();
        } else {
            permissionLauncher.launch(utils.getStoragePermission());
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ToolbarCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        binding.toolbar.setNavigationOnClickListener(view -> closeOnNavigate(this, view));

        // Second-round launcher, reached only through the rationale: a grant opens the picker and
        // a denial sends the user to the app settings. Both launchers are registered in onCreate,
        // before the activity starts, as the Activity Result API requires.
        ActivityResultLauncher settingsLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) launchImagePicker();
            else ViewUtils.INSTANCE.openAppSetting(this);
        });

        ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) launchImagePicker();
            else {
                // Ask again through the launcher whose denial opens the app settings
                ViewUtils.INSTANCE.showPermissionRationale(this, new PermissionCallback(settingsLauncher));
            }
        });

        binding.actionButton.setOnClickListener(view -> onPickClick(this, permissionLauncher, view));

        boolean isFromDownload = getIntent().getBooleanExtra("isFromDownload", false);
        // The savedInstanceState check keeps the editor from opening again when the activity is
        // recreated, for example after rotation. A missing "pathList" extra sends an empty list.
        if (isFromDownload && savedInstanceState == null) {
            ArrayList paths = new ArrayList();
            ArrayList incomingPaths = getIntent().getStringArrayListExtra("pathList");
            if (incomingPaths != null) paths.addAll(incomingPaths);
            openEditor(paths);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (System.currentTimeMillis() - lastAdTime < 10000) return;

        // The time is stored before the request, so a failed load also starts the 10-second
        // window.
        lastAdTime = System.currentTimeMillis();
        AdsInitializer.loadNativeAd(this, new NativeAdCallback() {

            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");

                View view = NativeAdViewFactory.createView(CollageMainActivity.this, nativeAd, AppPrefs.nativeHomeName);

                // Tints the ad's call-to-action button with the theme's colorPrimary.
                MaterialButton btn = view.findViewById(R.id.ad_call_to_action);
                int colorPrimary = ViewUtils.getThemeColorWithDefaults(ViewUtils.INSTANCE, CollageMainActivity.this,
                        R.attr.colorPrimary, null, false, 12, null);
                btn.setBackgroundColor(colorPrimary);

                // Clearing the card first makes a reload replace the previous ad rather than stack
                // a second one.
                binding.cardView.removeAllViews();
                binding.cardView.addView(view);
                binding.cardView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
                // Only this no-argument failure hides the card; the LoadAdError overload just
                // defers to the interface default.
                binding.cardView.setVisibility(View.GONE);
            }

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
     * The picker's configuration is built by ViewUtils, and the selection comes back through
     * ImagesCallback.
     */
    private void launchImagePicker() {
        imagePicker.launch(ViewUtils.INSTANCE.createPickerConfig(this, true));
    }
}
