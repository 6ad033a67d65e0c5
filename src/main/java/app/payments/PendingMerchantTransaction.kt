/*
 * Pairs merchant contact details with an amount, currency and confirmation code, and EMPTY nests
 * MerchantContactInfo.EMPTY.
 */
package app.payments

data class PendingMerchantTransaction(
    val merchantContactInfo: MerchantContactInfo,
    val amount: String,
    val currency: String,
    val confirmationCode: String
) {
    companion object {
        val EMPTY = PendingMerchantTransaction(MerchantContactInfo.EMPTY, "", "", "")
    }
}
