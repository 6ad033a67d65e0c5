/*
 * Bundles the four string parameters that WithdrawUseCase passes to the repository's withdraw-data
 * fetch.
 */
package app.wallet2

data class WithdrawDataRequest(
    val environment: String,
    val currencyCode: String,
    val pkid: String,
    val countryCode: String
)
