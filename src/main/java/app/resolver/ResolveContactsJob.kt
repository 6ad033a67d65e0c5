/*
 * Fills in wallet addresses and privacy states for phone contacts with a GraphQL lookup on the
 * resolver's IO dispatcher. It returns new contacts in input order, and each failed query goes to
 * the given EitherScope's bind.
 */
package app.resolver

import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.graphql.ResolveIntoPublicKeysQuery
import app.effect.EitherScope
import addresses.toWalletAddress
import kotlinx.coroutines.withContext
import wallet.model.Recipient

class ResolveContactsJob(
  private val registration: IdentityKeyResolver,
  private val contacts: List<Recipient.Contact>
) {
  suspend fun run(
      scope: EitherScope<AppError>
    ): List<Recipient.Contact> =
    withContext(registration.ioDispatcher) {
      contacts
        // Numbers are resolved in batches of 64
        .chunked(64)
        .map {
          // Results are keyed by the phone number the server returns, so a contact matches only
          // when that equals its formatted number. Null data gives an empty map.
          val publicKeys =
            registration.apolloClient
              .executeQuery(
                ResolveIntoPublicKeysQuery(
                  phoneNumbers = it.map { contact ->
                    registration.phoneNumberUtils.formatNumber(
                      contact.number
                    )
                  },
                  ens = emptyList()
                )
              )
              .map { response -> response.data?.resolveIntoPublicKeys?.associateBy { it.phoneNumber } }
              .let { either -> scope.bind(either) }
              ?: emptyMap()
          it.map { contact ->
            val publicKey = publicKeys[registration.phoneNumberUtils.formatNumber(
              contact.number
            )]

            // An unmatched contact gets EtherAddress.emptyValue and a privacy state mapped from an
            // empty raw value.
            return@map Recipient.Contact(
              name = contact.name,
              walletAddress =
                publicKey
                  ?.walletAddress
                  ?.toWalletAddress()
                  ?: EtherAddress.emptyValue,
              number = contact.number,
              type = registration.mapper.mapPrivacyState(publicKey?.status?.rawValue ?: "")
            )
          }
        }
        .flatten()
    }
}
