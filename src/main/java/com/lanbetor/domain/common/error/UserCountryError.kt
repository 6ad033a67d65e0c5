/*
 * Country-fetch failure that carries only an error message string.
 */
package com.lanbetor.domain.common.error

sealed class UserCountryError : AppError() {
    // Failed to fetch
    data class FailedFetchError(val errorMessage: String) : UserCountryError()
}
