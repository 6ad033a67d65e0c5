/*
 * Offramp failures, each wrapping the Throwable that caused it; the reason cannot be null.
 */
package com.lanbetor.domain.common.error

sealed class OfframpError : AppError() {
    data class FetchQuoteError(val reason: Throwable) : OfframpError()
    data class FetchCountriesError(val reason: Throwable) : OfframpError()
    data class FetchDataError(val reason: Throwable) : OfframpError()
}
