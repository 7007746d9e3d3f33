package com.example.newfastsave.collage;

import app.util.AppPrefs;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import ads.AdLoader;
import ads.NativeAdListener;
import ads.NativeAdListenerDefaults;
import ads.NativeAdViewBuilder;

import base.BaseStoryActivity;

import c6.k_2;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.button.MaterialButton;
import com.nguyenhoanglam.imagepicker.model.Image;

import databinding.CollageMainBinding;

import fg.v_2;

import helper.PermissionHelper;

import ic.o_2;

import java.util.ArrayList;
import java.util.Iterator;

import photo.video.instasaveapp.R;

import qg.l_2;

import rg.m_2;
import rg.n_2;

import utils.ViewUtils;

public final class CollageMainActivity extends BaseStoryActivity {

    private final o_2 imagePicker;
    private CollageMainBinding binding;

    // Time of the last native ad request; used to reload at most every 10 seconds
    private long lastAdTime;

    public CollageMainActivity() {
        imagePicker = ic.n_2.h(
                this, null, new ImagesCallback(), 1, null);

    }
    private final class ImagesCallback extends n_2 implements l_2 {

        ImagesCallback() {
            super(1);
        }

        public final void onImagesSelected(ArrayList images) {
            m_2.g(images, "images");
            if (!images.isEmpty()) {
                if (images.size() == 1) {
                    ViewUtils.showToast(CollageMainActivity.this, "Select minimum 2 images");
                    return;
                }
                ArrayList paths = new ArrayList();
                CollageMainActivity activity = CollageMainActivity.this;
                Iterator iterator = images.iterator();

                while (iterator.hasNext()) {
                    paths.add(activity.getPathFromUri(((Image) iterator.next()).getUri()));
                }

                CollageMainActivity.this.openEditor(paths);
            }
        }

        @Override
        public Object invoke(Object result) {
            this.onImagesSelected((ArrayList) result);
            return v_2.a;
        }
    }






    private final String getPathFromUri(Uri uri) {
        Cursor cursor = this.managedQuery(uri, new String[]{"_data"}, (String) null, (String[]) null, (String) null);
        m_2.f(cursor, "managedQuery(uri, projection, null, null, null)");
        int columnIndex = cursor.getColumnIndexOrThrow("_data");
        cursor.moveToFirst();
        String path = cursor.getString(columnIndex);
        m_2.f(path, "cursor.getString(columnIndex)");
        return path;
    }

    private final void openEditor(ArrayList list) {
        Intent intent = new Intent(this, CollageEditActivity.class);
        intent.putExtra("imagesPath", list);
        this.startActivity(intent);
        AdLoader.showInterstitial(this, null);
    }

    private static void closeOnNavigate(CollageMainActivity activity, View view) {
        activity.finish();
    }

    private static void onPickClick(CollageMainActivity activity, ActivityResultLauncher permissionLauncher, View view) {
        ViewUtils utils = ViewUtils.INSTANCE;
        if (utils.hasPermission(activity)) {
            activity.launchImagePicker();
        } else {
            permissionLauncher.launch(utils.getPermissions());
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CollageMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        I0(binding.toolbar);

        binding.toolbar.setNavigationOnClickListener(view -> closeOnNavigate(this, view));

        ActivityResultLauncher settingsLauncher = g0(new c.d_2(), granted -> {
            if (granted) launchImagePicker();
            else ViewUtils.INSTANCE.createAppSetting(this);
        });

        ActivityResultLauncher permissionLauncher = g0(new c.d_2(), granted -> {
            if (granted) launchImagePicker();
            else {
                // Ask again through the launcher whose denial opens the app settings
                ViewUtils.INSTANCE.requestPermission(this, new PermissionCallback(settingsLauncher));
            }
        });

        binding.btnSelect.setOnClickListener(view -> onPickClick(this, permissionLauncher, view));

        boolean isFromDownload = getIntent().getBooleanExtra("isFromDownload", false);
        if (isFromDownload) {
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

        lastAdTime = System.currentTimeMillis();
        AdLoader.loadNativeAd(this, new NativeAdListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                m_2.g(nativeAd, "nativeAd");

                View view = NativeAdViewBuilder.inflateNativeAd(CollageMainActivity.this, nativeAd, AppPrefs.nativeHomeName);

                MaterialButton btn = view.findViewById(R.id.ad_call_to_action);
                int colorPrimary = ViewUtils.resolveColor$default(ViewUtils.INSTANCE, CollageMainActivity.this,
                        R.attr.colorPrimary, null, false, 12, null);
                btn.setBackgroundColor(colorPrimary);

                binding.flNativeContainer.removeAllViews();
                binding.flNativeContainer.addView(view);
                binding.flNativeContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNativeAdFailed() {
                binding.flNativeContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(k_2 error) {
                NativeAdListenerDefaults.onAdFailedToLoad(this, error);
            }

            @Override
            public void onAdClicked() {
                NativeAdListenerDefaults.onAdClicked(this);
            }
        });
    }

    private void launchImagePicker() {
        imagePicker.a(ViewUtils.INSTANCE.createPickerConfig(this, true));
    }
}
