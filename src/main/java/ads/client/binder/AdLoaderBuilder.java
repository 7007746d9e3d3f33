/*
 * Declares the configuration calls of a remote ad-loader builder. These set listeners for the
 * unified, native and custom-template ad formats, for app events and for ad events, a correlation
 * id provider, and option objects for video, native ads and the two ad view option types. build
 * yields the resulting AdLoader, and createAdView takes a listener together with view parameters.
 */
package ads.client.binder;

import android.os.IInterface;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.Ah;
import com.google.android.gms.internal.ads.Lj;
import com.google.android.gms.internal.ads.jh;
import com.google.android.gms.internal.ads.mh;
import com.google.android.gms.internal.ads.qh;
import com.google.android.gms.internal.ads.th;
import com.google.android.gms.internal.ads.xh;
import com.google.android.gms.internal.ads.zzben;
import com.google.android.gms.internal.ads.zzbky;

public interface AdLoaderBuilder extends IInterface {
    /**
     * Registers loading for one template id, pairing a load listener with a click listener for
     * that template.
     */
    void addCustomTemplateAdLoader(String templateId, th loadListener, qh clickListener) ;

    void createAdView(xh listener, zzr adViewParams) ;

    AdLoader build();

    void setAdListener(AdListener listener);

    void setOnUnifiedNativeAdLoadedListener(jh listener);

    void setNativeAdLoadedListener(mh listener) ;

    void setOnCustomTemplateAdLoadedListener(Lj listener);

    void setAppEventListener(Ah listener);

    void setVideoOptions(zzbky videoOptions) ;

    void setAdManagerAdViewOptions(AdManagerAdViewOptions adManagerAdViewOptions) ;

    void setNativeAdOptions(zzben nativeAdOptions) ;

    void setPublisherAdViewOptions(PublisherAdViewOptions publisherAdViewOptions) ;

    void setCorrelationIdProvider(CorrelationIdProvider provider);
}
