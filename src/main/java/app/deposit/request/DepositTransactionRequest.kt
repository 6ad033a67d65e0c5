package app.deposit.request

/**
 * A P2P deposit to record with a merchant: the fiat amount and currency the user pays, the wallet
 * the crypto goes to, the payment reference and the rate agreed.
 */
data class DepositTransactionRequest(
    val merchantId: String,
    val amount: String,
    val currency: String,
    val walletAddress: String,
    val reference: String,
    val exchangeRate: String,
)
