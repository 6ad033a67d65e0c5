/*
 * An immutable width and height pair with value equality and Parcel support. Construction rejects
 * non-positive dimensions, and this holds when an instance is rebuilt from a parcel.
 */
package app.size

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

public class PixelSize(public val width: Int, public val height: Int) : StateStore() {

    init {
        // For example, PixelSize(0, 10) throws IllegalArgumentException.
        require(width > 0 && height > 0) { "width and height must be > 0." }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PixelSize) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width
        // With width 3 and height 4, the result is 31 * 3 + 4 = 97.
        result = 31 * result + height
        return result
    }

    override fun toString(): String = "PixelSize(width=$width, height=$height)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Width is written before height, and createFromParcel reads them in the same order.
        out.writeInt(width)
        out.writeInt(height)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<PixelSize> = object : Parcelable.Creator<PixelSize> {

            override fun createFromParcel(parcel: Parcel): PixelSize {
                // Kotlin evaluates arguments left to right, so the first readInt becomes the
                // width.
                return PixelSize(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<PixelSize?> {
                return arrayOfNulls(size)
            }
        }
    }
}
