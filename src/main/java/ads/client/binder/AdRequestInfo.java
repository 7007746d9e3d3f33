/*
 * Holds the settings of one ad request, copied out of an AdRequestInfoBuilder at construction
 * through its static getters. Every field except timestamp is final. The three sets are exposed
 * through read-only wrappers and the keyword list as a fresh copy on each call, while the bundles
 * are returned as the same objects that are stored. isTestDevice checks the current device id
 * against the request's own test ids and the ids in a shared settings object.
 */
package ads.client.binder;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.Eb0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import device.DeviceIdUtil;
import settings.RequestSettings;

public final class AdRequestInfo {
    private final String adUnitId;
    private final int maxAdRating;
    /**
     * Read-only view searched by isTestDevice before the shared settings list.
     */
    private final Set testDeviceIds;
    private final Bundle extras;
    private final String requestAgent;
    private final String publisherProvidedId;
    private final boolean designedForFamilies;
    private final String mediationConfigKey;
    private final int tagForUnderage;
    /**
     * Stays 0 until setTimestamp is called; it is the only field that changes after construction.
     */
    private long timestamp = 0;
    private final List keywordList;
    private final Set contentUrls;
    private final Set neighboringContentUrls;
    /**
     * Holds nested bundles that getNetworkExtras looks up by class name.
     */
    private final Bundle mediationExtras;

    public final String getMediationConfigKey() {
        return this.mediationConfigKey;
    }

    public final int getTagForUnderage() {
        return this.tagForUnderage;
    }

    /**
     * Copies each value from the builder. The content URL, neighbouring URL and test device id
     * sets are wrapped read-only, while the keyword list and both bundles are kept as the
     * references the builder returns.
     */
    public AdRequestInfo(AdRequestInfoBuilder builder, Eb0 ignored) {
        this.adUnitId = AdRequestInfoBuilder.getAdUnitId(builder);
        this.keywordList = AdRequestInfoBuilder.getKeywordList(builder);
        this.contentUrls = Collections.unmodifiableSet(AdRequestInfoBuilder.getContentUrls(builder));
        this.mediationExtras = AdRequestInfoBuilder.getMediationExtras(builder);
        // the wrapped map is not stored
        Collections.unmodifiableMap(AdRequestInfoBuilder.getExtrasMap(builder));
        this.requestAgent = AdRequestInfoBuilder.getRequestAgent(builder);
        this.publisherProvidedId = AdRequestInfoBuilder.getPublisherProvidedId(builder);
        this.maxAdRating = AdRequestInfoBuilder.getMaxAdRating(builder);
        this.testDeviceIds = Collections.unmodifiableSet(AdRequestInfoBuilder.getTestDeviceIds(builder));
        this.extras = AdRequestInfoBuilder.getExtras(builder);
        this.neighboringContentUrls = Collections.unmodifiableSet(AdRequestInfoBuilder.getNeighboringContentUrls(builder));
        this.designedForFamilies = AdRequestInfoBuilder.isDesignedForFamilies(builder);
        this.mediationConfigKey = AdRequestInfoBuilder.getMediationConfigKey(builder);
        this.tagForUnderage = AdRequestInfoBuilder.getTagForUnderage(builder);
    }

    public final int getMaxAdRating() {
        return this.maxAdRating;
    }

    public final Bundle getMediationExtras() {
        return this.mediationExtras;
    }

    /**
     * The key is the fully qualified class name; for a class pkg.MyAdapter the lookup uses
     * "pkg.MyAdapter". Bundle.getBundle yields null when no bundle is stored under that key.
     */
    public final Bundle getNetworkExtras(Class cls) {
        return this.mediationExtras.getBundle(cls.getName());
    }

    public final Bundle getExtras() {
        return this.extras;
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    public final String getRequestAgent() {
        return this.requestAgent;
    }

    public final String getPublisherProvidedId() {
        return this.publisherProvidedId;
    }

    public final List getKeywordList() {
        // A new ArrayList on every call lets callers edit the result without changing this
        // request, but the elements themselves are shared.
        return new ArrayList(this.keywordList);
    }

    public final Set getNeighboringContentUrls() {
        return this.neighboringContentUrls;
    }

    public final Set getContentUrls() {
        return this.contentUrls;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean isDesignedForFamilies() {
        return this.designedForFamilies;
    }

    public final boolean isTestDevice(Context context) {
        RequestSettings requestSettings = com.google.android.gms.ads.internal.client.P_2.i().f();
        ClientRegistry.getInstance();
        String deviceId = DeviceIdUtil.getDeviceId(context);
        // The request's own ids are checked first, and the shared settings list is consulted only
        // on a miss. For example, an empty request set and a settings list containing the id gives
        // true.
        return this.testDeviceIds.contains(deviceId) || requestSettings.getTestDeviceIds().contains(deviceId);
    }
}
