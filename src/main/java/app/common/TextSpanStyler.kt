/*
 * Supplies fixed or pass-through values for its interfaces, and provides static helpers that
 * attach locale, colour, size and background spans to a SpannableString. Each helper adds a span
 * only when its input carries a value. All of them route through applySpan, so every span gets the
 * same flags.
 */
package app.common

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import component.ComponentHolder
import component.LocaleComponent
import graphics.Color
import intl.JavaLocale
import intl.LocaleList
import intl.LocaleListHolder
import intl.LocaleWrapper
import kotlin.math.roundToInt
import locales.LocaleConversions
import rates.RatesStatus
import supply.SupplierRegistry
import supply.ValueSupplier
import text.span.LocaleSpanFactory
import unit.Density
import unit.TextUnitOps
import unit.ULongEquality

class TextSpanStyler : TimeOffsetSource, ValueSupplier, RatesStatus {

    /**
     * Fetches the holder's delegate and casts it to LocaleComponent before reading it; any other
     * component type makes the cast throw ClassCastException.
     */
    override fun get(): Any {
        SupplierRegistry.registered
        return (ComponentHolder.instance.delegate.fetch() as LocaleComponent).read()
    }

    override fun resolve(i: Int): Int = i

    /**
     * Both offsets are always zero, so this styler reports no clock drift.
     */
    override val offsetMillis: Long
        get() = 0L

    override val offsetNanos: Long
        get() = 0L

    companion object {

        @JvmField
        val instance = TextSpanStyler()

        @JvmField
        val otherInstance = TextSpanStyler()

        @JvmStatic
        fun setLocale(string: SpannableString, list: LocaleList?, start: Int, end: Int) {
            list?.let {
                val span = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    LocaleSpanFactory.create(it)
                } else {
                    // Falls back to the current platform locale when the list is empty
                    val locale = if (it.isEmpty()) {
                        // The first entry of the current platform list is cast to JavaLocale,
                        // which throws if that entry is some other type.
                        LocaleWrapper(LocaleListHolder.delegate.current()[0] as JavaLocale)
                    } else {
                        it.locales[0]
                    }
                    LocaleSpan(LocaleConversions.toJavaLocale(locale))
                }

                applySpan(string, span, start, end)
            }
        }

        @JvmStatic
        fun setColor(spannable: SpannableString, l: Long, start: Int, end: Int) {
            // An Unspecified colour adds nothing; any other value becomes a packed ARGB int for
            // the span.
            if (l != Color.Unspecified) {
                applySpan(spannable, ForegroundColorSpan(l.toArgb()), start, end)
            }
        }

        @JvmStatic
        fun setBackground(spannable: SpannableString, l: Long, start: Int, end: Int) {
            if (l != Color.Unspecified) {
                applySpan(spannable, BackgroundColorSpan(l.toArgb()), start, end)
            }
        }

        @JvmStatic
        fun setFontSize(spannable: SpannableString, l: Long, density: Density, start: Int, end: Int) {
            // Only two unit tags get a span. The first becomes whole pixels through density, so
            // 14.6 px rounds to 15. The second becomes a relative multiplier from the raw value.
            val type = TextUnitOps.type(l)

            when {
                ULongEquality.equal(type, 4294967296L) -> {
                    /* sp */
                    applySpan(spannable, AbsoluteSizeSpan(density.toPx(l).roundToInt(), false), start, end)
                }

                ULongEquality.equal(type, 8589934592L) -> {
                    /* em */
                    applySpan(spannable, RelativeSizeSpan(TextUnitOps.value(l)), start, end)
                }

                else -> {
                    /* no font size span */
                }
            }
        }

        @JvmStatic
        private fun resolveFontPx(textSize: Long, fontScale: Float, density: Density): Float {
            // Here the second unit is scaled by fontScale, and the result stays fractional.
            // Unknown units return NaN, which can only be detected with isNaN.
            val type = TextUnitOps.type(textSize)

            return when {
                ULongEquality.equal(type, 4294967296L) -> {
                    /* sp */
                    density.toPx(textSize)
                }

                ULongEquality.equal(type, 8589934592L) -> {
                    /* em */
                    TextUnitOps.value(textSize) * fontScale
                }

                else -> {
                    Float.NaN
                }
            }
        }

        @JvmStatic
        fun applySpan(spannable: Spannable, span: Any, start: Int, end: Int) {
            // Exclusive-exclusive flags keep text inserted at either edge out of the span; setSpan
            // throws if the range is out of bounds or reversed.
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
