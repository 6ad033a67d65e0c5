/*
 * Groups unrelated helpers in one singleton: typeface lookup, text measurement, text field
 * slicing, toolbar search, modifier wrappers and overflow-checked arithmetic. createFont builds a
 * weight-suffixed family name, resolves it through resolveTypeface, and falls back to the plain
 * family when the result matches a default typeface. createDefaultTypeface goes straight to
 * resolveTypeface with no name. measureTextBounds splits spanned text into runs wherever
 * metric-affecting spans change, then joins their bounds. The exact-arithmetic methods return the
 * ordinary result or throw ArithmeticException on overflow.
 */
package app.text

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.MetricAffectingSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.text.font.FontWeight
import drawing.Shape
import effects.Effects
import flow.MutableStateFlow
import font.NamedFontFamily
import font.TypefaceFactory
import graphics.TextBoundsApi
import input.TextFieldValue
import layout.OnSizeChangedModifier
import loader.FontFamilyLoader
import modifier.Modifier
import platform.PlatformHolder
import surrogate.NullValue
import sync.Sentinel
import androidx.compose.ui.text.AnnotatedString as FormattedText
import textdata.TextRange
import com.google.common.base.Supplier

object FontUtils : Supplier<Any?>, TypefaceFactory {
    override fun createFont(name: NamedFontFamily, fontWeight: FontWeight, i: Int): Typeface {
        // weightClass is the hundreds digit of the weight, e.g. 300 gives 3 and 450 gives 4.
        val weightClass = fontWeight.weight / 100
        // Suffixes by weightClass: 0-1 thin, 2-3 light, 5 medium, 8-10 black. Classes 4, 6, 7 and
        // 11 or more leave the name unchanged, so W700 tries the bare family name.
        var str: String = name.name
        // Weight-specific family names are tried first, e.g. "sans-serif-light"
        if (if (weightClass in 0..1) true else false) {
            str = str + "-thin"
        } else if (if (2 <= weightClass && weightClass < 4) true else false) {
            str = str + "-light"
        } else if (weightClass == 4) {
        } else if (weightClass == 5) {
            str = str + "-medium"
        } else if (if (6 <= weightClass && weightClass < 8) true else false) {
        } else if (if (8 <= weightClass && weightClass < 11) true else false) {
            str = str + "-black"
        }
        var typeface: Typeface? = null
        // The name is empty only when the family name is empty and no suffix was added.
        if (str.length != 0) {
            val candidate: Typeface = resolveTypeface(str, fontWeight, i)
            // A result equal to a default typeface means the suffixed family does not exist
            if (candidate != Typeface.create(Typeface.DEFAULT, Effects.typefaceStyle(fontWeight, i)) &&
                candidate != resolveTypeface(null, fontWeight, i)
            ) {
                typeface = candidate
            }
        }
        // Falls back to the unsuffixed family, e.g. "sans-serif" when "sans-serif-medium" resolved
        // to a default.
        return if (typeface == null) resolveTypeface(name.name, fontWeight, i) else typeface
    }

    /**
     * With a null name, resolveTypeface returns DEFAULT for a normal weight with i of 0, and
     * defaultFromStyle otherwise.
     */
    override fun createDefaultTypeface(fontWeight: FontWeight, i: Int): Typeface = resolveTypeface(null, fontWeight, i)

    /**
     * Truncates the platform state's numeric value to Int and returns it boxed as the Supplier
     * result.
     */
    override fun get(): Any? {
        return PlatformHolder.instance.currentState().numericValue().toInt()
    }

    var fontResolver: FontResolver? = null

    var fontFamilyLoader: FontFamilyLoader? = null

    fun resolveTypeface(str: String?, fontWeight: FontWeight, i: Int): Typeface {
        // Normal weight with i of 0 and no name skips the style mapping entirely.
        if (i == 0 && fontWeight == FontWeight.Normal && (str == null || str.length == 0)) {
            return Typeface.DEFAULT
        }
        // Effects.typefaceStyle maps the weight and i to an Android style int, used with
        // defaultFromStyle when there is no name, or with create(name, style) when there is.
        val style: Int = Effects.typefaceStyle(fontWeight, i)
        return if (str == null || str.length == 0) {
            Typeface.defaultFromStyle(style)
        } else {
            Typeface.create(str, style)
        }
    }

    val pending: Sentinel = Sentinel("PENDING")

    val none: Sentinel = Sentinel("NONE")

    /**
     * In the span path, left stays 0, right is the sum of run widths, and top and bottom are the
     * extremes over all runs. Otherwise one platform bounds call covers the whole range.
     */
    fun measureTextBounds(paint: TextPaint, sequence: CharSequence, start: Int, end: Int): Rect {
        if (sequence is Spanned) {
            // Runs with metric-affecting spans are measured one by one and joined horizontally
            if (sequence.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
                val bounds = Rect()
                val runBounds = Rect()
                val runPaint = TextPaint()
                var position: Int = start
                while (position < end) {
                    // next is where the next span starts or ends, so every character in position
                    // until next shares one set of spans.
                    val next: Int = sequence.nextSpanTransition(position, end, MetricAffectingSpan::class.java)
                    val spans = sequence.getSpans(position, next, MetricAffectingSpan::class.java)
                    // runPaint is reset from paint for each run so span changes from an earlier
                    // run do not carry over.
                    runPaint.set(paint)
                    for (span in spans) {
                        // Zero-length spans cover no characters and are skipped.
                        if (sequence.getSpanStart(span) != sequence.getSpanEnd(span)) {
                            span.updateMeasureState(runPaint)
                        }
                    }
                    if (Build.VERSION.SDK_INT >= 29) {
                        TextBoundsApi.getTextBounds(runPaint, sequence, position, next, runBounds)
                    } else {
                        runPaint.getTextBounds(sequence.toString(), position, next, runBounds)
                    }
                    // E.g. runs 10 and 15 pixels wide give right 25. Each run's own left offset is
                    // not kept.
                    bounds.right += runBounds.width()
                    // Because bounds starts at 0, top never rises above 0 and bottom never falls
                    // below 0.
                    bounds.top = Math.min(bounds.top, runBounds.top)
                    bounds.bottom = Math.max(bounds.bottom, runBounds.bottom)
                    position = next
                }
                return bounds
            }
        }
        val bounds = Rect()
        if (Build.VERSION.SDK_INT >= 29) {
            TextBoundsApi.getTextBounds(paint, sequence, start, end, bounds)
        } else {
            paint.getTextBounds(sequence.toString(), start, end, bounds)
        }
        return bounds
    }

    fun getSelectedText(value: TextFieldValue): FormattedText {
        // min and max order the selection ends, so a reversed selection still gives valid indices.
        // A collapsed cursor gives empty text.
        return value.text.subSequence(TextRange.min(value.selection), TextRange.max(value.selection))
    }

    fun getTextAfter(value: TextFieldValue, i: Int): FormattedText {
        // E.g. selection 3..5, text length 7 and i of 4 slice from 5 to min(9, 7) = 7.
        return value.text.subSequence(
            TextRange.max(value.selection),
            Math.min(TextRange.max(value.selection) + i, value.text.text.length)
        )
    }

    fun getTextBefore(value: TextFieldValue, i: Int): FormattedText {
        // E.g. selection 3..5 and i of 5 slice from max(0, -2) = 0 to 3.
        return value.text.subSequence(
            Math.max(0, TextRange.min(value.selection) - i),
            TextRange.min(value.selection)
        )
    }

    /**
     * Scans only direct children in index order and returns the first match. TextUtils.equals
     * compares character content and treats two nulls as equal.
     */
    fun findTextViewWithText(toolbar: Toolbar, sequence: CharSequence): TextView? {
        var i: Int = 0
        while (i < toolbar.childCount) {
            val childAt: View? = toolbar.getChildAt(i)
            if (childAt is TextView) {
                val textView: TextView = childAt
                if (TextUtils.equals(textView.text, sequence)) {
                    return textView
                }
            }
            i++
        }
        return null
    }

    fun onSizeChanged(modifier: Modifier, onSizeChanged: Function1<Any?, Unit>): Modifier {
        val inspectorInfo = NoInspectorInfo
        // The size modifier is appended after the existing chain.
        return modifier.then(OnSizeChangedModifier(onSizeChanged))
    }

    fun identityString(obj: Any): String {
        // Pads the identity hash to seven hex digits. Anonymous classes have an empty simple name,
        // so their full name is used, giving e.g. "Foo@0001a2b".
        val format = String.format("%07x", System.identityHashCode(obj))
        val clazz: Class<out Any?> = obj.javaClass
        return (if (clazz.isAnonymousClass) clazz.getName() else clazz.simpleName) + "@" + format
    }

    /**
     * Uses comparisons rather than x - y, which could overflow for values far apart.
     */
    fun compareLongs(x: Long, y: Long): Int = if (x < y) -1 else if (x > y) 1 else 0

    /**
     * null equals only null. Otherwise the result comes from obj.equals.
     */
    fun objectsEqual(obj: Any?, other: Any?): Boolean =
        if (obj == null) other == null else if (other == null) false else obj.equals(other)

    fun floorDivideLong(dividend: Long, divisor: Long): Long =
        if (dividend >= 0) dividend / divisor else ((dividend + 1) / divisor) - 1

    fun addIntExact(x: Int, y: Int): Int {
        val sum: Int = x + y
        // Overflow happens only when x and y share a sign and the sum's sign differs from x. E.g.
        // Int.MAX_VALUE + 1 wraps to Int.MIN_VALUE and throws.
        if (x xor sum < 0 && x xor y >= 0) {
            throw ArithmeticException("Addition overflows an int: " + x + " + " + y)
        }
        return sum
    }

    fun decrementIntExact(x: Int): Int {
        val difference: Int = x - 1
        // x xor 1 is negative exactly when x is, so only Int.MIN_VALUE, which wraps to
        // Int.MAX_VALUE, throws.
        if (x xor difference < 0 && x xor 1 < 0) {
            throw ArithmeticException("Subtraction overflows an int: " + x + " - " + 1)
        }
        return difference
    }

    fun addLongExact(x: Long, y: Long): Long {
        val sum: Long = x + y
        if (x xor sum < 0 && x xor y >= 0) {
            throw ArithmeticException("Addition overflows a long: " + x + " + " + y)
        }
        return sum
    }

    fun subtractLongExact(x: Long, y: Long): Long {
        val difference: Long = x - y
        // Subtraction can overflow only when x and y differ in sign, e.g. Long.MIN_VALUE - 1 wraps
        // to Long.MAX_VALUE.
        if (x xor difference < 0 && x xor y < 0) {
            throw ArithmeticException("Subtraction overflows a long: " + x + " - " + y)
        }
        return difference
    }

    fun multiplyLongExact(x: Long, y: Long): Long {
        // Factors of 1 and 0 return early without multiplying.
        if (y != 1L) {
            if (x != 1L) {
                if (x != 0L && y != 0L) {
                    val product = x * y
                    // The division check catches wraparound, but Long.MIN_VALUE * -1 gives
                    // Long.MIN_VALUE, and dividing that by -1 returns Long.MIN_VALUE again. So the
                    // sign cases are tested explicitly.
                    if (product / y != x
                        || (x == Long.MIN_VALUE && y == -1L)
                        || (y == Long.MIN_VALUE && x == -1L)
                    ) {
                        throw ArithmeticException("Multiplication overflows a long: " + x + " * " + y)
                    }
                    return product
                }
                return 0L
            }
            return y
        }
        return x
    }

    fun multiplyLongByInt(factor: Int, value: Long): Long {
        // Negating Long.MIN_VALUE overflows, so -1 is handled first. This keeps the division check
        // below clear of the MIN_VALUE / -1 case.
        if (factor == -1) {
            return if (value == Long.MIN_VALUE) {
                throw ArithmeticException("Multiplication overflows a long: $value * $factor")
            } else -value
        }
        if (factor == 0) {
            return 0L
        } else if (factor == 1) {
            return value
        }
        val longFactor: Long = factor.toLong()
        val product = value * longFactor
        if (product / longFactor != value) {
            throw ArithmeticException("Multiplication overflows a long: $value * $factor")
        }
        return product
    }

    fun toIntExact(value: Long): Int {
        // E.g. 2^31 throws, while 2^31 - 1 passes.
        if (value > Int.MAX_VALUE.toLong() || value < Int.MIN_VALUE.toLong()) {
            throw ArithmeticException("Calculation overflows an int: $value")
        }
        return value.toInt()
    }

    fun toSafeValue(value: Any?): MutableStateFlow<Any?> {
        // null is replaced by the NullValue.VALUE marker so the flow always holds a non-null
        // value. Each call creates a new flow.
        val nullValue = if (value == null) NullValue.VALUE else value
        return MutableStateFlow<Any?>(nullValue)
    }

    fun clipToShape(modifier: Modifier, shape: Shape): Modifier {
        // Drawing of the layer is clipped to the given shape.
        return modifier.graphicsLayer(shape = shape, clip = true)
    }

    fun clipWithNoShape(modifier: Modifier): Modifier {
        return modifier.graphicsLayer(clip = true)
    }

    fun requireNotNull(obj: Any?, message: String) {
        if (obj == null) {
            // The message names the value, e.g. "text" gives "text must not be null".
            throw NullPointerException("$message must not be null")
        }
    }
}
