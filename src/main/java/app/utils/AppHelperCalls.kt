package app.utils

import android.content.Context
import app.store.Store
import app.store.StoreDispatcher
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

/**
 * The members of the decompiled [AppHelpers] grab-bag that the screens and mappers call, under the
 * names they call them (callers import this object as AppHelpers). AppHelpers itself stays out of
 * the build: most of it is obfuscated library code.
 */
object AppHelperCalls {

    /** Null and unparsable input both give ZERO, so the caller cannot tell them apart from a real "0". */
    @JvmStatic
    fun parseBigDecimal(s: String?): BigDecimal = s?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /**
     * Counts below 1000 are returned unscaled; larger ones get one decimal and a k/M/G suffix, so
     * 1500 gives "1.5k" and 2,500,000 gives "2.5M". String.format uses the default locale.
     */
    @JvmStatic
    fun formatCompactCount(count: Int): String {
        if (count < 1000) return "" + count
        val value = count.toDouble()
        val exponent = (Math.log(value) / Math.log(1000.0)).toInt().let { if (value / Math.pow(1000.0, it.toDouble()) >= 999.95) it + 1 else it }
        return String.format("%.1f%c", value / Math.pow(1000.0, exponent.toDouble()), "kMGTPE"[exponent - 1])
    }

    /** The grant counters use the same compact form. */
    @JvmStatic
    fun formatNumber(count: Int): String = formatCompactCount(count)

    /** The string [id] with [args] in its format slots; a bad format gives "". */
    @JvmStatic
    fun formatString(context: Context, id: Int, vararg args: Any?): String = context.getFormattedString(id, *args)

    /** A dollar amount with grouping and two decimals, rounded half up, in the default locale. */
    @JvmStatic
    fun formatUsd(amount: Double): String {
        val format = NumberFormat.getNumberInstance()
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 2
        format.isGroupingUsed = true
        return format.format(BigDecimal(amount.toString()).setScale(2, RoundingMode.HALF_UP))
    }

    /** The digits after the decimal point of [value] as written out, "" for a whole number: 12.75 gives "75". */
    @JvmStatic
    fun fractionDigits(value: Double): String =
        BigDecimal(value.toString()).abs().stripTrailingZeros().toPlainString().substringAfter('.', "")

    /** The store as a source a view model dispatches to. */
    @JvmStatic
    fun wrapAsSource(store: Store<*>): StoreDispatcher = StoreDispatcher(store)

    @JvmStatic
    fun toSource(store: Store<*>): StoreDispatcher = wrapAsSource(store)
}
