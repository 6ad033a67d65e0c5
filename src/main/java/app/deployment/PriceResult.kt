/*
 * Models the outcome of a price lookup: either a valid BigDecimal price or missing.
 */
package app.deployment

import java.math.BigDecimal

sealed interface PriceResult {
    data class Valid(
        val price: BigDecimal
    ) : PriceResult

    object Missing : PriceResult
}
