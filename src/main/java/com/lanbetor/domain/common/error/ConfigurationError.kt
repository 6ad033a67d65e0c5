/*
 * Configuration failures as AppError subtypes; both critical cases default every field, so they
 * can be built without any details.
 */
package com.lanbetor.domain.common.error

sealed class ConfigurationError : AppError() {
    data class CriticalFetchError(val criticalKey: String? = null, val cause: Throwable? = null) :
        ConfigurationError()
    data class CriticalCodeError(val criticalKey: String? = null, val responseCode: Int = 0) :
        ConfigurationError()
    data class BrimelioFetchError(val cause: Throwable) : ConfigurationError()
}
