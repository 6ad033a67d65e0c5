/*
 * Wraps an XmlPullParser and reads typed attributes through TypedArrayUtils. Every read or obtain
 * also ORs the TypedArray's changing-configuration bits into config, so after parsing, config
 * holds the union of all configurations the results depend on.
 */
package app.vector

import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser
import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils

data class AndroidVectorParser(val xmlParser: XmlPullParser, var config: Int = 0) {

    /**
     * Bits are only added, never cleared; for example, config 0x1 merged with 0x4 becomes 0x5.
     */
    fun f(changingConfigurations: Int) {
        config = config or changingConfigurations
    }

    fun a(
        typedArray: TypedArray,
        theme: Resources.Theme?,
        attrName: String,
        defaultType: Int,
    ): ComplexColorCompat {
        // defaultType is passed in the attribute-index slot, and 0 is the fallback color.
        val result = TypedArrayUtils.getNamedComplexColor(typedArray, xmlParser, theme, attrName, defaultType, 0)
        f(typedArray.changingConfigurations)
        return result
    }

    fun b(
        typedArray: TypedArray,
        attrName: String,
        index: Int,
        defaultValue: Float,
    ): Float {
        val value = TypedArrayUtils.getNamedFloat(typedArray, xmlParser, attrName, index, defaultValue)
        f(typedArray.changingConfigurations)
        return value
    }

    fun c(typedArray: TypedArray, attrName: String, index: Int, defaultValue: Int): Int {
        val value = TypedArrayUtils.getNamedInt(typedArray, xmlParser, attrName, index, defaultValue)
        f(typedArray.changingConfigurations)
        return value
    }

    /**
     * Reads by index only, without checking the parser for a named attribute.
     */
    fun d(typedArray: TypedArray, index: Int): String? {
        val value = typedArray.getString(index)
        f(typedArray.changingConfigurations)
        return value
    }

    fun e(
        res: Resources,
        theme: Resources.Theme?,
        set: AttributeSet,
        attrs: IntArray,
    ): TypedArray {
        // The caller owns the returned TypedArray; it is not recycled here.
        val value: TypedArray = TypedArrayUtils.obtainAttributes(res, theme, set, attrs)
        f(value.changingConfigurations)
        return value
    }
}
