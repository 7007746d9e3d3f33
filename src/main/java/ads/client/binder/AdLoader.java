/*
 * Remote ad-loader interface that starts one or several loads and reports adapter name, version
 * and loading state.
 */
package ads.client.binder;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzm;

public interface AdLoader extends IInterface {
    String getAdapterClassName();

    String getAdapterVersion();

    boolean isLoading();

    void loadAd(zzm request) ;

    void loadAds(zzm request, int count);
}
