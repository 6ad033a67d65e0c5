package withdraw

/**
 * Holds withdrawal amount limits, a provider public key and a signature-required flag.
 */
data class WithdrawData(
    val minAmount: Float,
    val maxAmount: Float,
    val externalProviderPublicKey: String,
    val signatureRequired: Boolean
)
