/*
 * Holds a withdrawal quote's rate, net amounts and fee; ZERO sets all four to 0.
 */
package withdraw

data class WithdrawQuote(
    val exchangeRate: Float,
    val netCrypto: Float,
    val netFiat: Float,
    val totalFee: Float
) {
    companion object {
        val ZERO = WithdrawQuote(0f, 0f, 0f, 0f)
    }
}
