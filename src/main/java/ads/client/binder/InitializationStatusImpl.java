/*
 * Reports initialization status as a map with one entry, keyed by the MobileAds class name. Its
 * value wraps the stored P_2 object in a MobileAdsAdapterStatus, and a new HashMap is built on
 * every call.
 */
package ads.client.binder;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.internal.client.P_2;

import java.util.HashMap;
import java.util.Map;

public final class InitializationStatusImpl implements InitializationStatus {
    public final P_2 mobileAds;

    public InitializationStatusImpl(P_2 mobileAds) {
        this.mobileAds = mobileAds;
    }

    @Override // com.google.android.gms.ads.initialization.InitializationStatus
    public final Map getAdapterStatusMap() {
        HashMap hashMap = new HashMap();
        hashMap.put("com.google.android.gms.ads.MobileAds", new MobileAdsAdapterStatus(this.mobileAds));
        return hashMap;
    }
}
