/*
 * Loads adaptive banner ads one request at a time and gives each loaded AdView to a waiting
 * callback, or keeps it for the next caller. bindBannerToFrameLayout asks loadBanner for an ad,
 * and attachAdView puts the result in the FrameLayout and ties it to the owner's lifecycle. The
 * shared state is pendingAd, which holds at most one ready ad, and isLoading, which blocks a
 * second request while one is running. After an ad is handed out, a load with no callback refills
 * the slot.
 */
package fast.browser.ads;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.SoftReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;

import photo.video.instasaveapp.MyApplication;
import photo.video.instasaveapp.R;

import util.TimeUtils;

public final class BannerHelper {

    public static final BannerHelper instance = new BannerHelper();
    /**
     * Holds a kotlin Pair of the ready AdView and the System.currentTimeMillis() at which it
     * loaded, or null; getAndSet(null) lets only one caller take it.
     */
    private static final AtomicReference pendingAd = new AtomicReference<>();
    /**
     * True from the start of a request until it loads, fails or throws.
     */
    private static final AtomicBoolean isLoading = new AtomicBoolean();

    public static final void bindBannerToFrameLayout(LifecycleOwner lifecycleOwner, FrameLayout parent) {
        loadBanner((adView, loadedAt) -> attachAdView(parent, lifecycleOwner, adView, loadedAt));
    }

    private static final void attachAdView(FrameLayout parent, final LifecycleOwner lifecycleOwner, final AdView adView, long loadedAt) {
        try {
            // an ad that waited too long is thrown away and a new one is requested
            if (TimeUtils.isOlderThan(loadedAt, 1)) {
                // The stale view is freed, and the new load has no callback, so its ad goes into
                // pendingAd.
                adView.destroy();
                loadBanner(null);
                return;
            }
            // Earlier children are removed first so the container holds only this banner.
            parent.removeAllViews();
            parent.addView(adView);
            // Each attached ad gets its own observer, which forwards the owner's resume, pause and
            // destroy events to that AdView.
            lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {

                @Override
                public void onResume(LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onResume(owner);
                    adView.resume();
                }

                @Override
                public void onPause(LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onPause(owner);
                    adView.pause();
                }

                @Override
                public void onDestroy(LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onDestroy(owner);
                    adView.destroy();
                }
            });
        } catch (Exception e) {
        }
    }

    private final AdSize getAdSize(Context context) {
        // The width in dp is pixels divided by density, cast down: 1080 px at density 2.75 gives
        // 392 dp, and the adaptive height is chosen for that width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density));
        return adSize;
    }

    public static final void loadBanner(final AdLoadCallback callback) {
        try {
            // When ads are switched off, nothing is loaded and the callback is never called.
            if (!MyApplication.getInstance().showAds) {
                return;
            }
            // an ad that finished loading earlier is handed out first
            if (callback != null) {
                Pair pending = (Pair) pendingAd.getAndSet(null);
                if (pending != null) {
                    callback.onAdLoaded((AdView) pending.getFirst(), ((Number) pending.getSecond()).longValue());
                    // Taking the stored ad empties the slot, so a background load refills it.
                    loadBanner(null);
                    return;
                }
            }
            // A call made while a request is running returns without loading.
            if (isLoading.getAndSet(true)) {
                return;
            }
            Context context = MyApplication.getInstance().getApplicationContext();
            String string = context.getString(R.string.banner);
            // The listener reaches the callback only through a soft reference, so it does not keep
            // the caller alive; if the reference is null or cleared, the ad goes to pendingAd.
            final SoftReference softReference = new SoftReference(callback);
            final AdView adView = new AdView(context);
            BannerHelper bannerHelper = instance;
            adView.setAdSize(bannerHelper.getAdSize(context));
            adView.setAdUnitId(string);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    isLoading.set(false);
                }

                @Override
                public void onAdLoaded() {
                    AdLoadCallback adLoadCallback = (AdLoadCallback) softReference.get();
                    Unit unit = null;
                    if (adLoadCallback != null) {
                        adLoadCallback.onAdLoaded(adView, System.currentTimeMillis());
                        // The flag is cleared before the follow-up load so the guard above does
                        // not stop that load.
                        isLoading.set(false);
                        BannerHelper.loadBanner(null);
                        unit = Unit.INSTANCE;
                    }
                    // the caller is gone, so the ad is kept for the next one
                    if (unit == null) {
                        // This replaces any ad stored earlier.
                        pendingAd.set(new Pair(adView, System.currentTimeMillis()));
                        isLoading.set(false);
                    }
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            // Clearing the flag lets a later call try again.
            isLoading.set(false);
        }
    }

    private BannerHelper() {
    }

    public interface AdLoadCallback {
        void onAdLoaded(AdView adView, long loadedAt);
    }
}
