/*
 * Rebuilds a zzee from a parcel laid out as a header-delimited object with tagged fields. Fields
 * are read until the end position from validateObjectHeader; the integer in field id 2 is kept,
 * any other field is skipped, and ensureAtEnd checks the final position.
 */
package ads.client.binder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzee;

import parcel.ParcelReader;

public final class IntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Stays 0 when field 2 is absent, and if field 2 appears twice the later value wins.
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(header) != 2) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                value = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzee(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzee[size];
    }
}
