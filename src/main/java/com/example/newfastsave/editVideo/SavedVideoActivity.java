/*
 * Plays a saved video from the file path in the "path" extra and lets the user share it. The
 * screen shows a play/pause overlay icon and a native ad. onCreate wires the VideoView: playback
 * starts as soon as the video is prepared; tapping the overlay starts it and hides the icon;
 * tapping the video toggles between playing and paused, showing the icon only while paused;
 * completion shows the icon again. Sharing turns the same path into a FileProvider content URI.
 * The native ad is requested once per creation and placed in flNative with its media view hidden.
 */
package com.example.newfastsave.editVideo;

import app.util.AppPrefs;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.LoadAdError;

import ads.NativeAdCallback;
import ads.AdsInitializer;
import ads.NativeAdViewFactory;

import com.google.android.gms.ads.nativead.NativeAd;

import helper.PermissionHelper;

import java.io.File;

import databinding.SavedVideoBinding;

import kotlin.jvm.internal.Intrinsics;

import base.BaseStoryActivity;

import photo.video.instasaveapp.R;

public final class SavedVideoActivity extends BaseStoryActivity {
    /**
     * Assigned first thing in onCreate; every listener below, and the ad callback through
     * getBinding, reads it afterwards.
     */
    private SavedVideoBinding binding;

    /**
     * Toolbar navigation simply finishes the activity.
     */
    private static final void onBackClicked(SavedVideoActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Starts playback as soon as the VideoView has prepared the source, so the video plays without
     * a tap. The overlay icon's visibility is not changed here.
     */
    private static final void onVideoPrepared(SavedVideoActivity activity, MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SavedVideoBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.videoView.start();
    }

    /**
     * Overlay tap: starts playback and hides the play icon so it does not cover the running video.
     */
    private static final void onPlayClicked(SavedVideoActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Start playback
        SavedVideoBinding binding = null;
        SavedVideoBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.videoView.start();

        // Hide Play Button
        SavedVideoBinding binding3 = activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = binding3;
        }
        View ivPlayPause = binding.ivPlayPause;
        Intrinsics.checkNotNullExpressionValue(ivPlayPause, "binding.ivPlayPause");
        ivPlayPause.setVisibility(View.GONE);
    }

    /**
     * When playback reaches the end, the play icon is shown again; tapping it calls start, which
     * replays the video.
     */
    private static final void onVideoCompleted(SavedVideoActivity activity, MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Show play  button

        SavedVideoBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        View ivPlayPause = binding2.ivPlayPause;
        Intrinsics.checkNotNullExpressionValue(ivPlayPause, "binding.ivPlayPause");
        ivPlayPause.setVisibility(View.VISIBLE);
    }

    /**
     * The current isPlaying state picks the branch: a playing video is paused and the icon shown,
     * and a paused or finished one is started and the icon hidden. This keeps the icon visible
     * exactly while the video is stopped.
     */
    private static final void onPlayPauseClicked(SavedVideoActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SavedVideoBinding binding = null;
        SavedVideoBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        if (binding2.videoView.isPlaying()) {
            SavedVideoBinding binding3 = activity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            binding3.videoView.pause();

            // Show the play button when paused
            SavedVideoBinding binding4 = activity.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = binding4;
            }
            View ivPlayPause = binding.ivPlayPause;
            Intrinsics.checkNotNullExpressionValue(ivPlayPause, "binding.ivPlayPause");
            ivPlayPause.setVisibility(View.VISIBLE);
        } else {
            SavedVideoBinding binding5 = activity.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding5 = null;
            }
            binding5.videoView.start();

            // Hide the play button when playing
            SavedVideoBinding binding6 = activity.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = binding6;
            }
            View ivPlayPause = binding.ivPlayPause;
            Intrinsics.checkNotNullExpressionValue(ivPlayPause, "binding.ivPlayPause");
            ivPlayPause.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a content URI for the file with FileProvider, using the package name as the
     * authority, and opens a share chooser for it. Any exception is caught and ignored, so a
     * failed share produces no visible response.
     */
    private static final void shareVideo(SavedVideoActivity activity, String selectedPath, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(selectedPath, "$selectedPath");
        try {
            // selectedPath is a plain file system path; when the "path" extra was missing, it is
            // the text "null".
            File file = new File(selectedPath);
            // getUriForFile needs a provider declared with this exact authority, the package name,
            // whose configured paths cover the file; otherwise it throws and the catch below
            // absorbs it.
            Uri photoURI = FileProvider.getUriForFile(activity, activity.getPackageName(), file);
            Intent share = new Intent("android.intent.action.SEND");
            share.setType("video/*");
            // The URI goes in EXTRA_STREAM so receiving apps read the video as an attachment.
            share.putExtra("android.intent.extra.STREAM", photoURI);
            activity.startActivity(Intent.createChooser(share, "Share:"));
        } catch (Exception e) {

        }
    }

    /**
     * The binding is set and the toolbar installed before the ad request and the video listeners,
     * which all reach the views through the binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SavedVideoBinding inflate = SavedVideoBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());

        SavedVideoBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding2 = null;
        }
        setSupportActionBar(binding2.toolbar);

        SavedVideoBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding3 = null;
        }
        SavedVideoActivity activity = this;
        binding3.toolbar.setNavigationOnClickListener(view -> SavedVideoActivity.onBackClicked(activity, view));

        // ---------------------- Native Ad Logic ----------------------
        AdsInitializer.loadNativeAd(this, new NativeAdCallback() {
            // Runs when the ad arrives. It removes any earlier ad view before adding the new one.
            // It does not touch flNative's visibility, so only the failure path below changes it,
            // to GONE.
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");

                // Inflate the ad view
                View adView = NativeAdViewFactory.createView(SavedVideoActivity.this, nativeAd, AppPrefs.nativeHomeName);

                // Hide the media view
                adView.findViewById(R.id.ad_media).setVisibility(View.GONE);

                // Add to container
                SavedVideoBinding binding = SavedVideoActivity.getBinding(SavedVideoActivity.this);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                // Clearing first means the container holds at most the one ad view added next.
                binding.flNative.removeAllViews();
                SavedVideoBinding binding2 = SavedVideoActivity.getBinding(SavedVideoActivity.this);
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding2 = null;
                }
                binding2.flNative.addView(adView);
            }

            // The no-argument failure callback is the only place that hides the ad container.
            @Override
            public void onAdFailed() {
                // Hide if ad fails
                SavedVideoBinding binding = SavedVideoActivity.getBinding(SavedVideoActivity.this);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                View flNative = binding.flNative;
                Intrinsics.checkNotNullExpressionValue(flNative, "binding.flNative");
                flNative.setVisibility(View.GONE);
            }

            // The LoadAdError overload only calls the interface default and leaves the container
            // as it is.
            @Override
            public void onAdFailed(LoadAdError error) {
                NativeAdCallback.super.onAdFailed(error);
            }

            @Override
            public void onAdClicked() {
                NativeAdCallback.super.onAdClicked();
            }
        });

        // ---------------------- End of Native Ad Logic ----------------------

        String selectedPath = String.valueOf(getIntent().getStringExtra("path"));

        // The same path string is later captured for sharing; a missing extra gives the text
        // "null" here too.
        SavedVideoBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding4 = null;
        }
        binding4.videoView.setVideoPath(selectedPath);


        SavedVideoBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding5 = null;
        }
        // Autoplay depends on this listener, since nothing else starts the video before the user
        // taps.
        binding5.videoView.setOnPreparedListener(mediaPlayer -> SavedVideoActivity.onVideoPrepared(activity, mediaPlayer));

        // play button click listener
        SavedVideoBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding6 = null;
        }
        // Only the overlay icon gets the start-and-hide handler; taps on the video itself go to
        // the toggle set below.
        binding6.ivPlayPause.setOnClickListener(view -> SavedVideoActivity.onPlayClicked(activity, view));

        // video complete listener
        SavedVideoBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding7 = null;
        }
        // The completion listener is what brings the play icon back after the video ends, without
        // any user action.
        binding7.videoView.setOnCompletionListener(mediaPlayer -> SavedVideoActivity.onVideoCompleted(activity, mediaPlayer));

        SavedVideoBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding8 = null;
        }
        // Tapping the video surface toggles playback through onPlayPauseClicked rather than always
        // starting it.
        binding8.videoView.setOnClickListener(view -> SavedVideoActivity.onPlayPauseClicked(activity, view));

        SavedVideoBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding9 = null;
        }
        // The lambda captures selectedPath from the intent, so sharing always uses the file this
        // screen was opened with.
        binding9.btnShare.setOnClickListener(view -> SavedVideoActivity.shareVideo(activity, selectedPath, view));
    }

    /**
     * Static accessor used by the anonymous ad callback. It returns null before onCreate assigns
     * the binding, which the callers turn into an uninitialized-property exception.
     */
    public static final SavedVideoBinding getBinding(SavedVideoActivity activity) {
        return activity.binding;
    }
}
