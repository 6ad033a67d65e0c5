package p2p

import app.payments.MerchantContactInfo
import app.payments.PendingMerchantTransaction
import com.lanbetor.graphql.PendingMerchantTransactionQuery

/**
 * Turns a pending P2P transaction from the backend into the one the deposit screens show. A
 * merchant without a profile gets the empty contact.
 */
class DorbeFenPendingTransactionMapper {
    fun map(transaction: PendingMerchantTransactionQuery.MerchantTransaction): PendingMerchantTransaction {
        val agentProfile = transaction.merchant.agentProfile
        return PendingMerchantTransaction(
            merchantContactInfo = if (agentProfile != null) {
                MerchantContactInfo(
                    userName = agentProfile.displayName,
                    phoneNumber = agentProfile.publicPhone.orEmpty(),
                    isVerified = agentProfile.isVerified ?: false,
                )
            } else {
                MerchantContactInfo.EMPTY
            },
            amount = transaction.amount,
            currency = transaction.currency?.rawValue.orEmpty(),
            confirmationCode = transaction.confirmationCode.orEmpty(),
        )
    }
}
