/*
 * Holds a merchant's profile, wallet address, processing stats and amount limits as plain values,
 * with amounts and time kept as strings.
 */
package app.payments

import com.lanbetor.domain.model.crypto.EtherAddress

data class Merchant(
    val userId: String,
    val userName: String,
    val phoneNumber: String,
    val walletAddress: EtherAddress,
    val isVerified: Boolean,
    val averageTimeToProcess: String,
    val numberOfTransactions: Int,
    val dorbeFenAddress: String,
    val imageUrl: String,
    val legalName: String,
    val minAmount: String,
    val maxAmount: String,
    val canProcessAmount: Boolean,
    val isHighlighted: Boolean
) {
    companion object {
        /**
         * EMPTY sets every string to empty, the count to zero, every flag to false and the wallet
         * to EtherAddress.emptyValue.
         */
        val EMPTY =
            Merchant(
                "",
                "",
                "",
                com.lanbetor.domain.model.crypto.EtherAddress.emptyValue,
                false,
                "",
                0,
                "",
                "",
                "",
                "",
                "",
                false,
                false
            )
    }
}
