/*
 * Turns incoming ad-load callback transactions into calls on the abstract callbacks. Code 1
 * signals success, and code 2 carries an error object that is passed to onAdFailedToLoad.
 */
package ads.client.binder;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.db;
import com.google.android.gms.internal.ads.eb;

public abstract class AdLoadCallbackStub extends db implements AdLoadCallback {
    public AdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    protected final boolean A6(int code, Parcel data, Parcel reply, int flags) {
        // Any code other than 1 or 2 returns false before anything is written to the reply.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            zze error = (zze) eb.a(data, zze.CREATOR);
            eb.c(data);
            onAdFailedToLoad(error);
        } else {
            onAdLoaded();
        }
        // Both recognised codes write the no-exception marker, with no further reply data.
        reply.writeNoException();
        return true;
    }
}
