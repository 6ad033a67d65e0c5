package withdraw

/**
 * Holds a country's name, code and currency code for withdrawal.
 */
data class WithdrawEnabledCountry(
    val name: String,
    val code: String,
    val currencyCode: String
)
