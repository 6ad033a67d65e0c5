package app.deposit.request

/**
 * A P2P deposit to record with a merchant: the user's payment reference, the fiat amount and the
 * crypto it buys, the merchant, its fee and the fiat currency.
 */
data class DepositTransactionRequest(
    val transactionId: String,
    val amountInFiat: String,
    val amountInCrypto: String,
    val merchantId: String,
    val fee: Double,
    val currency: String,
)
