/*
 * Carries a merchant transaction's crypto and fiat amounts, deducted amounts, commission rate and
 * exchange rate, all held as strings.
 */
package withdraw.model

data class MerchantTransactionDescription(
    val currencyCrypto: String,
    val currency: String,
    val commissionRate: String,
    val amountCrypto: String,
    val amount: String,
    val amountDeducted: String,
    val amountCryptoDeducted: String,
    val exchangeRate: String,
) {
    companion object {
        /**
         * Shared default whose eight fields are all empty strings.
         */
        val EMPTY = MerchantTransactionDescription(
            "", "", "", "", "", "", "", ""
        )
    }
}
