package app.di14

import app.payments.Merchant

/**
 * Selects the merchant when it can process the amount.
 */
internal class SelectMerchantAction(
    val merchant: Merchant,
    val onMerchantSelected: (Merchant) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Clicks on a merchant that can't process the amount do nothing.
        if (merchant.canProcessAmount) {
            onMerchantSelected(merchant)
        }
    }
}
