/*
 * Turns incoming loader transactions into calls on the AdLoader methods. Codes 1 and 5 start
 * loading from a request read from the data. Codes 2 to 4 answer queries by writing the
 * no-exception marker followed by the value. Any other code returns false with nothing written.
 */
package ads.client.binder;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.internal.ads.db;
import com.google.android.gms.internal.ads.eb;

public abstract class AdLoaderStub extends db implements AdLoader {
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    protected final boolean A6(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            zzm request = (zzm) eb.a(data, zzm.CREATOR);
            eb.c(data);
            loadAd(request);
            reply.writeNoException();
        } else if (code == 2) {
            String adapterClassName = getAdapterClassName();
            reply.writeNoException();
            reply.writeString(adapterClassName);
        } else if (code == 3) {
            boolean isLoading = isLoading();
            reply.writeNoException();
            // read only for its side effect; the value is not used
            int flag = eb.b;
            // The boolean travels as an int: 1 while loading, 0 otherwise.
            reply.writeInt(isLoading ? 1 : 0);
        } else if (code == 4) {
            String adapterVersion = getAdapterVersion();
            reply.writeNoException();
            reply.writeString(adapterVersion);
        } else {
            if (code != 5) {
                return false;
            }
            zzm request = (zzm) eb.a(data, zzm.CREATOR);
            // The count follows the request in the data and is passed on unchecked, so 0 or a
            // negative number reaches loadAds unchanged.
            int readInt = data.readInt();
            eb.c(data);
            loadAds(request, readInt);
            reply.writeNoException();
        }
        return true;
    }
}
