/*
 * Callback interface reporting either a successful ad load or a failure.
 */
package ads.client.binder;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdLoadCallback extends IInterface {
    void onAdFailedToLoad(zze error);

    void onAdLoaded();
}
