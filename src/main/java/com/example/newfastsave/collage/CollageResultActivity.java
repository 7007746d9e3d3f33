/*
 * Shows the finished collage whose path arrives in the "filePath" extra, with back and share
 * buttons and a native ad below it. Without that extra, the activity finishes before inflating
 * anything else. Back finishes the screen and then requests an interstitial. Share wraps the file
 * in a FileProvider content URI, using the package name as the authority, and offers an image SEND
 * intent through a chooser.
 */
package com.example.newfastsave.collage;

import app.util.AppPrefs;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import ads.AdsInitializer;
import ads.InterstitialAdHelper;
import ads.NativeAdCallback;
import ads.NativeAdViewFactory;

import base.BaseStoryActivity;

import com.google.android.gms.ads.LoadAdError;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;

import databinding.CollageResultBinding;

import helper.PermissionHelper;

import java.io.File;

import photo.video.instasaveapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class CollageResultActivity extends BaseStoryActivity {

    private CollageResultBinding binding;

    private static void onCloseClick(CollageResultActivity activity, View view) {
        activity.finish();
        InterstitialAdHelper.showInterstitial(activity, null);
    }

    /**
     * Any exception is swallowed, so the tap simply does nothing. An example is the
     * IllegalArgumentException that getUriForFile throws for a file outside the provider's
     * configured paths.
     */
    private static void onShareClick(CollageResultActivity activity, String filePath, View view) {
        try {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName(), new File(filePath));
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", uri);
            activity.startActivity(Intent.createChooser(intent, "Share:"));
        } catch (Exception e) {}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CollageResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String filePath = getIntent().getStringExtra("filePath");
        if (filePath == null) {
            // The return stops the rest of the setup, which needs a non-null path, from running on
            // a finishing activity.
            finish();
            return;
        }

        Glide.with(this)
                .load(filePath)
                .into(binding.ivPreview);

        binding.btnBack.setOnClickListener(view -> onCloseClick(this, view));
        // The lambda captures the already null-checked path, so sharing always uses the file shown
        // in the preview.
        binding.btnShare.setOnClickListener(view -> onShareClick(this, filePath, view));

        AdsInitializer.loadNativeAd(this, new NativeAdCallback() {

            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");

                View view = NativeAdViewFactory.createView(CollageResultActivity.this, nativeAd, AppPrefs.nativeHomeName);
                // The ad is shown without its media view, leaving only the text and button parts.
                view.findViewById(R.id.ad_media).setVisibility(View.GONE);

                // Removing old children keeps only the newest ad in the container.
                binding.flNative.removeAllViews();
                binding.flNative.addView(view);
                binding.flNative.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
                // Only the no-argument failure hides the container; the other overloads defer to
                // the interface defaults.
                binding.flNative.setVisibility(View.GONE);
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

}
