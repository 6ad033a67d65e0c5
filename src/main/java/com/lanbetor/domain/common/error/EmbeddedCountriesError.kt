package com.lanbetor.domain.common.error

/**
 * Errors linked to operations on the embedded countries.
 */
sealed class EmbeddedCountriesError : AppError() {
    /**
     * These are singletons, so which country or number failed is not recorded.
     */
    object NoDefaultCountryError : EmbeddedCountriesError()
    object CountryNotFoundError : EmbeddedCountriesError()
    object PhoneNumberNotContainingCountryCode : EmbeddedCountriesError()
}
