package numbers

import java.math.BigDecimal

/** Decimal checks for callers that read them off an object. */
object Decimals {
    /** True for a zero of any scale, as [BigDecimal.isZero]. */
    fun isZero(value: BigDecimal): Boolean = value.isZero()
}
