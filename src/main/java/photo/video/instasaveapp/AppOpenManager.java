/*
 * Loads an app-open ad, keeps it for up to four hours, and shows it over the current activity each
 * time the process comes to the foreground. The constructor registers for activity callbacks,
 * which track currentActivity and whether it is a FloatActivity. It also adds a process lifecycle
 * observer whose onStart calls showAdIfAvailable. showAd offers the same display through the
 * caller's FullScreenContentCallback and reports whether a show was started. When a shown ad is
 * dismissed, it is dropped and loadAd fetches the next one.
 */
package photo.video.instasaveapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * This flag is static, so every AppOpenManager instance shares it; it becomes true only once
     * an ad has actually appeared on screen.
     */
    private static boolean isShowingAd = false;
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    private long loadTime = 0;
    private final MyApplication application;
    /**
     * Set in onActivityStarted; when it is true, the foreground observer skips showing the ad.
     */
    boolean isFloatActivity;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get()
                .getLifecycle()
                .addObserver(
                        new DefaultLifecycleObserver() {
                            @Override
                            public void onStart(LifecycleOwner owner) {
                                if (!isFloatActivity) {
                                    showAdIfAvailable();
                                }
                            }
                        });
    }

    public void loadAd() {
        // While a fresh ad is held, no load is made, so repeated calls do not replace it.
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenManager.this.appOpenAd = ad;
                        // The load time starts the window that isAdRecent checks.
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    // Failures are ignored; appOpenAd stays null, so the next loadAd call makes a
                    // new request.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {}
                };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(application, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, 1, loadCallback);
    }

    public void showAdIfAvailable() {

        if (!isShowingAd && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The ad must be cleared before loadAd, because loadAd returns early
                            // while an ad is still available.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        // After a failed show, isShowingAd stays false and the ad is kept, so a
                        // later foreground event can try it again.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {}

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            // If the ad is missing, stale or already on screen, a load is attempted instead.
            loadAd();
        }

    }

    public boolean showAd(final FullScreenContentCallback callback) {
        if (!isShowingAd && isAdAvailable()) {

            // The flag is cleared before the show is attempted, even if the show later fails.
            MyApplication.getInstance().shouldShowAppOpenAd = false;
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // On each event the caller's callback runs first and the internal
                            // state is updated after it, so callback must not be null.
                            callback.onAdDismissedFullScreenContent();
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            callback.onAdShowedFullScreenContent();
                            isShowingAd = true;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            callback.onAdFailedToShowFullScreenContent(adError);
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
            return true;
        } else {
            // false means nothing was shown, and unlike showAdIfAvailable, no load is started.
            return false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the matching activity is cleared, so destroying some other activity leaves the
        // tracked one in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        isFloatActivity =activity instanceof FloatActivity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    // a loaded ad is used for at most four hours
    private boolean isAdRecent() {
        // 14400000 ms is 4 × 60 × 60 × 1000, so an ad loaded 14,400,000 ms ago or earlier counts
        // as stale.
        return (new Date()).getTime() - this.loadTime < 14400000L;
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && isAdRecent();
    }
}
