/*
 * A singleton size value that can pass through a Parcel and still come back as the same single
 * object.
 */
package app.size

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

public object OriginalSize : StateStore() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes one int that createFromParcel reads back and discards, so reads and writes stay
        // in step.
        out.writeInt(1)
    }

    override fun toString(): String = "coil.size.OriginalSize"

    @JvmField
    public val CREATOR: Parcelable.Creator<OriginalSize> = object : Parcelable.Creator<OriginalSize> {

        override fun createFromParcel(parcel: Parcel): OriginalSize {
            // Returning the object rather than a new instance keeps unparcelled values identical
            // to the singleton.
            parcel.readInt()
            return OriginalSize
        }

        override fun newArray(size: Int): Array<OriginalSize?> {
            return arrayOfNulls(size)
        }
    }
}
