package app.resolver

import app.apollo.ApolloClientWrapper
import app.key.KeyResolver
import resolve.ResolveResultMapper
import app.phone.PhoneNumberHelper
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.graphql.ResolveIntoPhoneNumbersQuery
import com.lanbetor.graphql.ResolveIntoPublicKeysQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.functional.Either
import app.functional.effect.effect
import app.functional.effect.either
import wallet.model.Recipient

/**
 * Implements KeyResolver by running GraphQL queries through apolloClient and turning each returned
 * entry into a recipient with mapper.
 */
class IdentityKeyResolver(
  internal val ioDispatcher: CoroutineDispatcher,
  internal val apolloClient: ApolloClientWrapper,
  internal val phoneNumberUtils: PhoneNumberHelper,
  internal val mapper: ResolveResultMapper
) : KeyResolver {

  /**
   * Runs on the caller's coroutine context, unlike resolvePublicKeys and resolvePhoneNumbers,
   * which switch to ioDispatcher.
   */
  override suspend fun resolveAll(queries: List<String>): Either<AppError, List<Recipient.WalletAddress>> =
    effect {
      // A failed execute ends the block here with its own AppError, so no mapping takes place.
      val response = apolloClient.execute(ResolveIntoPhoneNumbersQuery(queries)).bind()
      // Missing data or a missing field both lead to ReceiverNullError, while an empty list comes
      // back as an empty Right.
      val resolveIntoPhoneNumbers = response.data?.resolveIntoPhoneNumbers
      (
        if (resolveIntoPhoneNumbers != null) {
          // mapNotNull drops every entry the mapper returns null for, so three entries with one
          // unmappable give a list of two.
          Either.Right(resolveIntoPhoneNumbers.mapNotNull { mapper.mapPhoneNumber(it) })
        } else {
          Either.Left(AppError.ReceiverNullError)
        }
      ).bind()
    }.fold({ Either.Left(it) }, { Either.Right(it) })

  override suspend fun resolvePublicKeys(query: String): Either<AppError, List<Recipient.Ens>> =
    withContext(ioDispatcher) {
      // The block fails on the first error it binds; the outcome is folded back into an either.
      effect {
        // The query goes in the second list argument and the first list is left empty.
        val response = apolloClient.execute(ResolveIntoPublicKeysQuery(emptyList(), listOf(query))).bind()
        val resolveIntoPublicKeys = response.data?.resolveIntoPublicKeys
        (
          if (resolveIntoPublicKeys != null) {
            // Entries that mapPublicKey returns null for are left out of the result.
            Either.Right(resolveIntoPublicKeys.mapNotNull { mapper.mapPublicKey(it) })
          } else {
            Either.Left(AppError.ReceiverNullError)
          }
        ).bind()
      }.fold({ Either.Left(it) }, { Either.Right(it) })
    }

  override suspend fun resolvePhoneNumbers(query: String): Either<AppError, List<Recipient.WalletAddress>> =
    withContext(ioDispatcher) {
      effect {
        // The single query is wrapped in a one-element list, so it uses the same query type as
        // resolveAll.
        val response = apolloClient.execute(ResolveIntoPhoneNumbersQuery(listOf(query))).bind()
        val resolveIntoPhoneNumbers = response.data?.resolveIntoPhoneNumbers
        (
          if (resolveIntoPhoneNumbers != null) {
            Either.Right(resolveIntoPhoneNumbers.mapNotNull { mapper.mapPhoneNumber(it) })
          } else {
            Either.Left(AppError.ReceiverNullError)
          }
        ).bind()
      }.fold({ Either.Left(it) }, { Either.Right(it) })
    }

  /**
   * The work is handed to ResolveContactsJob, which gets this resolver and the either scope, so
   * its errors end up in the returned Left.
   */
  override suspend fun resolveKeys(contacts: List<Recipient.Contact>): Either<AppError, List<Recipient.Contact>> =
    either { ResolveContactsJob(this@IdentityKeyResolver, contacts).run(this) }
}
