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
import app.functional.d_2
import o6.e_2
import o6.f_2
import o6.h_2
import wallet.model.Recipient

class IdentityKeyResolver(
  private val ioDispatcher: CoroutineDispatcher,
  private val apolloClient: ApolloClientWrapper,
  private val phoneNumberUtils: PhoneNumberHelper,
  private val mapper: ResolveResultMapper
) : KeyResolver {

  /**
   * Sends every query in one request and runs on the caller's context, not on ioDispatcher like
   * the single-query methods.
   */
  override suspend fun resolveAll(queries: List<String>): d_2<AppError, List<Recipient.PhoneNumber>> =
    h_2.a {
      val response = a(apolloClient.execute(ResolveIntoPhoneNumbersQuery(queries)))
      // A null at either step becomes ReceiverNullError, so an empty success means the field was
      // present but nothing in it mapped.
      val resolveIntoPhoneNumbers = response.c?.resolveIntoPhoneNumbers
      a(
        if (resolveIntoPhoneNumbers != null) {
          // Entries the mapper returns null for are dropped, so the list can be shorter than
          // queries.
          d_2.b_2(resolveIntoPhoneNumbers.mapNotNull { mapper.mapPhoneNumber(it) })
        } else {
          d_2.a_2(AppError.ReceiverNullError)
        }
      )
    }.a(e_2(null), f_2(null))

  override suspend fun resolvePublicKeys(query: String): d_2<AppError, List<Recipient.Ens>> =
    withContext(ioDispatcher) {
      // The block fails on the first error it binds; the outcome is folded back into an either.
      h_2.a {
        // The query goes in the second list; the first is left empty.
        val response = a(apolloClient.execute(ResolveIntoPublicKeysQuery(emptyList(), listOf(query))))
        val resolveIntoPublicKeys = response.c?.resolveIntoPublicKeys
        a(
          if (resolveIntoPublicKeys != null) {
            d_2.b_2(resolveIntoPublicKeys.mapNotNull { mapper.mapPublicKey(it) })
          } else {
            d_2.a_2(AppError.ReceiverNullError)
          }
        )
      }.a(e_2(null), f_2(null))
    }

  override suspend fun resolvePhoneNumbers(query: String): d_2<AppError, List<Recipient.PhoneNumber>> =
    withContext(ioDispatcher) {
      h_2.a {
        val response = a(apolloClient.execute(ResolveIntoPhoneNumbersQuery(listOf(query))))
        val resolveIntoPhoneNumbers = response.c?.resolveIntoPhoneNumbers
        a(
          if (resolveIntoPhoneNumbers != null) {
            d_2.b_2(resolveIntoPhoneNumbers.mapNotNull { mapper.mapPhoneNumber(it) })
          } else {
            d_2.a_2(AppError.ReceiverNullError)
          }
        )
      }.a(e_2(null), f_2(null))
    }
}
