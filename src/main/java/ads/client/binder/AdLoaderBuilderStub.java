/*
 * Unpacks incoming builder transactions and forwards each to the matching AdLoaderBuilder method;
 * codes 1 to 10 and 13 to 15 are recognised. Each case reads its arguments in the order the sender
 * wrote them, calls eb.c(data), invokes the builder method, and writes the no-exception marker
 * before returning true. Only code 1 puts a result into the reply. Cases 2 and 7 resolve their
 * binder to an interface object right here, while the other binder-taking cases hand the raw
 * binder to a static B6 method.
 */
package ads.client.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.Ah;
import com.google.android.gms.internal.ads.Kj;
import com.google.android.gms.internal.ads.Lj;
import com.google.android.gms.internal.ads.db;
import com.google.android.gms.internal.ads.eb;
import com.google.android.gms.internal.ads.ih;
import com.google.android.gms.internal.ads.jh;
import com.google.android.gms.internal.ads.lh;
import com.google.android.gms.internal.ads.mh;
import com.google.android.gms.internal.ads.ph;
import com.google.android.gms.internal.ads.qh;
import com.google.android.gms.internal.ads.sh;
import com.google.android.gms.internal.ads.th;
import com.google.android.gms.internal.ads.wh;
import com.google.android.gms.internal.ads.xh;
import com.google.android.gms.internal.ads.zh;
import com.google.android.gms.internal.ads.zzben;
import com.google.android.gms.internal.ads.zzbky;

public abstract class AdLoaderBuilderStub extends db implements AdLoaderBuilder {
    public AdLoaderBuilderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
    }

    @Override
    protected final boolean A6(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                AdLoader build = build();
                reply.writeNoException();
                // The marker goes before the loader because the reading side checks for an
                // exception before it reads the result.
                eb.f(reply, build);
                return true;
            case 2:
                // A null binder skips the lookup, so setAdListener receives null.
                IBinder readStrongBinder = data.readStrongBinder();
                AdListener adListener = null;
                if (readStrongBinder != null) {
                    // queryLocalInterface returns the in-process implementation when the binder
                    // lives in this process under this descriptor, and then calls go to it
                    // directly. A null or differently typed result falls back to wrapping the
                    // binder in AdListenerProxy.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdListener");
                    if (queryLocalInterface instanceof AdListener) {
                        adListener = (AdListener) queryLocalInterface;
                    } else {
                        adListener = new AdListenerProxy(readStrongBinder);
                    }
                }
                eb.c(data);
                setAdListener(adListener);
                reply.writeNoException();
                return true;
            case 3:
                // From here on, binder arguments go straight to a B6 method instead of the lookup
                // used in cases 2 and 7.
                jh unifiedNativeAdListener = ih.B6(data.readStrongBinder());
                eb.c(data);
                setOnUnifiedNativeAdLoadedListener(unifiedNativeAdListener);
                reply.writeNoException();
                return true;
            case 4:
                mh nativeAdListener = lh.B6(data.readStrongBinder());
                eb.c(data);
                setNativeAdLoadedListener(nativeAdListener);
                reply.writeNoException();
                return true;
            case 5:
                // The read order must be the template id string, then the load-listener binder,
                // then the click-listener binder. Swapping the two binder reads would give each
                // listener the other's binder.
                String templateId = data.readString();
                th loadListener = sh.B6(data.readStrongBinder());
                qh clickListener = ph.B6(data.readStrongBinder());
                eb.c(data);
                addCustomTemplateAdLoader(templateId, loadListener, clickListener);
                reply.writeNoException();
                return true;
            case 6:
                zzben nativeAdOptions = (zzben) eb.a(data, zzben.CREATOR);
                eb.c(data);
                setNativeAdOptions(nativeAdOptions);
                reply.writeNoException();
                return true;
            case 7:
                // This uses the same local-or-remote resolution as code 2. The difference is that
                // a remote binder is wrapped by constructing CorrelationIdProvider itself instead
                // of a separate proxy class.
                IBinder readStrongBinder2 = data.readStrongBinder();
                CorrelationIdProvider correlationIdProvider = null;
                if (readStrongBinder2 != null) {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
                    if (queryLocalInterface2 instanceof CorrelationIdProvider) {
                        correlationIdProvider = (CorrelationIdProvider) queryLocalInterface2;
                    } else {
                        correlationIdProvider = new CorrelationIdProvider(readStrongBinder2);
                    }
                }
                eb.c(data);
                setCorrelationIdProvider(correlationIdProvider);
                reply.writeNoException();
                return true;
            case 8:
                // The listener binder comes before the ad view parameters in the data.
                xh adViewListener = wh.B6(data.readStrongBinder());
                zzr adViewParams = (zzr) eb.a(data, zzr.CREATOR);
                eb.c(data);
                createAdView(adViewListener, adViewParams);
                reply.writeNoException();
                return true;
            case 9:
                PublisherAdViewOptions publisherAdViewOptions = (PublisherAdViewOptions) eb.a(data, PublisherAdViewOptions.CREATOR);
                eb.c(data);
                setPublisherAdViewOptions(publisherAdViewOptions);
                reply.writeNoException();
                return true;
            case 10:
                Ah appEventListener = zh.B6(data.readStrongBinder());
                eb.c(data);
                setAppEventListener(appEventListener);
                reply.writeNoException();
                return true;
            default:
                // Codes 11 and 12 have no case, so they reach this inner default and return false.
                // The same happens for any code below 1 or above 15, for example 0 or 16.
                switch (code) {
                    case 13:
                        zzbky videoOptions = (zzbky) eb.a(data, zzbky.CREATOR);
                        eb.c(data);
                        setVideoOptions(videoOptions);
                        reply.writeNoException();
                        return true;
                    case 14:
                        Lj customTemplateListener = Kj.B6(data.readStrongBinder());
                        eb.c(data);
                        setOnCustomTemplateAdLoadedListener(customTemplateListener);
                        reply.writeNoException();
                        return true;
                    case 15:
                        AdManagerAdViewOptions adManagerAdViewOptions = (AdManagerAdViewOptions) eb.a(data, AdManagerAdViewOptions.CREATOR);
                        eb.c(data);
                        setAdManagerAdViewOptions(adManagerAdViewOptions);
                        reply.writeNoException();
                        return true;
                    default:
                        return false;
                }
        }
    }
}
