package ads

import android.app.Activity
import android.content.Context
import app.util.AppPrefs
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import photo.video.instasaveapp.MyApplication
import photo.video.instasaveapp.R

/**
 * Starts the Mobile Ads SDK and loads native ads on request, gating every request on canShowAds.
 * loadNativeAd answers through NativeAdCallback. It calls onAdUnavailable when ads are off or the
 * activity is finishing, onAdLoaded with the ad, or onAdFailed with the load error.
 */
object AdsInitializer {

    @JvmStatic
    fun initialize(context: Context) {
        MobileAds.initialize(context)
    }

    /** Ads are asked for only for users who are not pro, while the app shows ads. */
    @JvmStatic
    fun canShowAds(): Boolean = !AppPrefs.isUserPro() && MyApplication.getInstance().showAds

    @JvmStatic
    @JvmOverloads
    fun loadNativeAd(activity: Activity, callback: NativeAdCallback, placement: String = activity.javaClass.simpleName) {
        // Checked only before the request. The activity may still end while the ad loads, which
        // the isDestroyed check below covers.
        if (!canShowAds() || activity.isFinishing) {
            callback.onAdUnavailable()
            return
        }
        // The ad arrives asynchronously. If the activity was destroyed by then, the ad is
        // destroyed and the callback hears nothing.
        AdLoader.Builder(activity, activity.getString(R.string.native_ad_unit))
            .forNativeAd { nativeAd ->
                if (activity.isDestroyed) nativeAd.destroy() else callback.onAdLoaded(nativeAd)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    callback.onAdFailed(error)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().addKeyword(placement).build())
    }
}
