/*
 * Parameters for a withdraw quote; amount is a Float, unlike the String amounts in the conversion
 * requests.
 */
package app.wallet2

data class WithdrawQuoteRequest(
    val environment: String,
    val currency: String,
    val pkid: String,
    val amount: Float,
    val countryCode: String
)
