/*
 * Loads one interstitial per call and, once it closes, tells the ResultCallback whether it was
 * shown. Each failure path reports false instead, so the caller's follow-up action still runs. The
 * overload without a placement uses the activity's class name as the request keyword.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import photo.video.instasaveapp.R

/** Shows an interstitial, then runs the caller's action (with whether an ad was shown); with no ad, runs it at once. */
object InterstitialAdHelper {

    @JvmStatic
    fun showInterstitial(activity: Activity, callback: ResultCallback?) {
        showInterstitial(activity, callback, activity.javaClass.simpleName)
    }

    @JvmStatic
    fun showInterstitial(activity: Activity, callback: ResultCallback?, placement: String) {
        // Same gate as native ads. A null callback just means there is nothing to run afterwards.
        if (!AdsInitializer.canShowAds() || activity.isFinishing) {
            callback?.onResult(false)
            return
        }
        val request = AdRequest.Builder().addKeyword(placement).build()
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_unit), request, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                // The activity can finish during the load; the ad is then dropped without being
                // shown.
                if (activity.isFinishing) {
                    callback?.onResult(false)
                    return
                }
                // Set before show so the close is caught. true is reported only after the user
                // dismisses the ad, not when it appears.
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        callback?.onResult(true)
                    }

                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        callback?.onResult(false)
                    }
                })
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                callback?.onResult(false)
            }
        })
    }
}
