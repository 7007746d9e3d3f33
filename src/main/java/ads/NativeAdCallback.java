package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/** Answer of AdsInitializer.loadNativeAd: the ad, or why there is none. */
public interface NativeAdCallback {
    void onAdLoaded(NativeAd nativeAd);

    /** No ad came back (also called after onAdFailed(LoadAdError) and onAdUnavailable, unless they are overridden). */
    default void onAdFailed() {
    }

    default void onAdFailed(LoadAdError error) {
        onAdFailed();
    }

    /** No ad is asked for on this screen (pro user, ads off, or no placement for it). */
    default void onAdUnavailable() {
        onAdFailed();
    }

    default void onAdClicked() {
    }
}
