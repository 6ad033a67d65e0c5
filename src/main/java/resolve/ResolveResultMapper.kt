/*
 * Turns resolve query results into Recipient values. A phone-number result becomes a supported
 * wallet address, and a public-key result becomes an Ens recipient. Each gets its account type by
 * passing the result's raw status string through mapPrivacyState. Both mappers return null when
 * the result has no wallet address, so callers must handle an unresolved recipient.
 */
package resolve

import addresses.toWalletAddress
import com.lanbetor.graphql.ResolveIntoPhoneNumbersQuery
import com.lanbetor.graphql.ResolveIntoPublicKeysQuery
import wallet.model.Recipient

interface ResolveResultMapper {
    fun mapPhoneNumber(data: ResolveIntoPhoneNumbersQuery.ResolveIntoPhoneNumber): Recipient.WalletAddress.Supported?

    fun mapPrivacyState(value: String): Recipient.AccountType

    fun mapPublicKey(data: ResolveIntoPublicKeysQuery.ResolveIntoPublicKey): Recipient.Ens?

    class ResolveResultMapperImpl : ResolveResultMapper {
        // Example: a result with a wallet address and status raw value "PRIVATE_ACCOUNT" yields
        // Supported with type PRIVATE. A null walletAddress yields null whatever the status.
        override fun mapPhoneNumber(data: ResolveIntoPhoneNumbersQuery.ResolveIntoPhoneNumber): Recipient.WalletAddress.Supported? {
            return data.walletAddress?.let {

                Recipient.WalletAddress.Supported(
                    walletAddress = it.toWalletAddress(),
                    type = mapPrivacyState(data.status.rawValue)
                )
            }
        }

        override fun mapPublicKey(data: ResolveIntoPublicKeysQuery.ResolveIntoPublicKey): Recipient.Ens? {

            return data.walletAddress?.let {

                // A missing ens name becomes an empty string, so the recipient is still returned
                // as long as an address exists.
                Recipient.Ens(
                    name = data.ens ?: "",
                    walletAddress = it.toWalletAddress(),
                    type = mapPrivacyState(data.status.rawValue)
                )
            }
        }

        // Only FOUND and PRIVATE_ACCOUNT are recognised; any other string maps to NOT_LANBETOR.
        override fun mapPrivacyState(value: String): Recipient.AccountType {
            // Matching is exact and case-sensitive, so "found" or " FOUND" maps to NOT_LANBETOR.
            return when (value) {
                "FOUND" -> Recipient.AccountType.PUBLIC
                "PRIVATE_ACCOUNT" -> Recipient.AccountType.PRIVATE
                else -> Recipient.AccountType.NOT_LANBETOR
            }
        }
    }
}
