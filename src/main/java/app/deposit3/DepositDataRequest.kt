/*
 * Carries the four strings passed unchanged to the deposit data fetch.
 */
package app.deposit3

data class DepositDataRequest(
    val currency: String,
    val env: String,
    val pkid: String,
    val countryCode: String,
)
