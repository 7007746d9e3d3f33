/*
 * Holds a category's image resource id and its name, and writes both to an Android Parcel and
 * reads them back so a HashtagCategory can be passed between components.
 */
package photo.video.instasaveapp.tools.caption.extra

import android.os.Parcel
import android.os.Parcelable

data class HashtagCategory(
    val image: Int,
    val name: String?
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, the int first and then the
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(image)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HashtagCategory> {
        override fun createFromParcel(parcel: Parcel): HashtagCategory {
            return HashtagCategory(parcel)
        }

        override fun newArray(size: Int): Array<HashtagCategory?> {
            return arrayOfNulls(size)
        }
    }
}
