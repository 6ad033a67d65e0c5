/*
 * Value type pairing a country's name and code with its currency code.
 */
package deposit

data class DepositEnabledCountry(
    val name: String,
    val code: String,
    val currencyCode: String
)
