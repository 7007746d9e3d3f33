/*
 * Inflates native_ad_view and registers its child views with the NativeAdView as the ad's asset
 * views. It then fills those views from the NativeAd, binds the ad and returns the inflated root
 * for the caller to add to a container. Body, call to action, icon and media are hidden when the
 * ad lacks them rather than left blank.
 */
package ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import photo.video.instasaveapp.R

/** Builds the view of a loaded native ad: headline, body, media, icon and call to action, bound to the ad. */
object NativeAdViewFactory {

    @JvmStatic
    @JvmOverloads
    fun createView(context: Context, nativeAd: NativeAd, factoryId: String = "", flagTemplate: Boolean = false): View {
        // Inflated with no parent, so the root's layout params from the XML are not applied until
        // the caller adds it somewhere.
        val view = LayoutInflater.from(context).inflate(R.layout.native_ad_view, null)
        // The !! makes a layout that lacks one of these ids fail here with NullPointerException.
        val adView = view.findViewById<NativeAdView>(R.id.ad_view)!!
        val headline = view.findViewById<TextView>(R.id.primary)!!
        val body = view.findViewById<TextView>(R.id.secondary)!!
        val media = view.findViewById<MediaView>(R.id.media)!!
        val icon = view.findViewById<ImageView>(R.id.iconCaretImgView)!!
        val action = view.findViewById<Button>(R.id.ad_call_to_action)!!
        // The asset views are assigned before setNativeAd so the ad view knows which child shows
        // which asset.
        adView.headlineView = headline
        adView.bodyView = body
        adView.mediaView = media
        adView.iconView = icon
        adView.callToActionView = action
        headline.text = nativeAd.headline
        body.text = nativeAd.body
        body.visibility = if (nativeAd.body == null) View.GONE else View.VISIBLE
        action.text = nativeAd.callToAction
        action.visibility = if (nativeAd.callToAction == null) View.GONE else View.VISIBLE
        val iconImage = nativeAd.icon
        if (iconImage == null) icon.visibility = View.GONE else icon.setImageDrawable(iconImage.drawable)
        if (nativeAd.mediaContent == null) media.visibility = View.GONE else media.mediaContent = nativeAd.mediaContent
        // Called last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd)
        return view
    }
}
