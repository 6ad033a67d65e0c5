/*
 * Resolves a list of wallet addresses into phone-number records through a GraphQL query. resolve
 * wraps the fetch in FlowBuilder and converts the outcome with toEither. The fetch awaits the
 * query through the ResultCollector, passes the possibly null list through nonNullOrError, and
 * keys the usable entries by wallet address.
 */
package app.transactions

import app.flow.FlowBuilder
import app.functional.ResultCollector
import app.result.ResultKt2
import com.lanbetor.graphql.ResolveIntoPhoneNumbersQuery

internal class PhoneNumberResolver(
    private val repository: TransactionRepository,
    private val walletAddresses:List<String>,
){
    suspend fun resolve() = FlowBuilder.create(
        PhoneNumberResolverFetch(
            repository = repository,
            walletAddresses = walletAddresses
        )
    )
        .toEither()

    class PhoneNumberResolverFetch(
        private val repository: TransactionRepository,
        private val walletAddresses:List<String>
    ) : suspend (ResultCollector) -> Map<String, ResolveIntoPhoneNumbersQuery.ResolveIntoPhoneNumber> {
        override suspend operator fun invoke(
            coroutineCollector: ResultCollector,
        ): Map<String,ResolveIntoPhoneNumbersQuery.ResolveIntoPhoneNumber>{
            val resultWrapper =
                coroutineCollector.awaitResult(
                    repository.apolloClient.query(
                        ResolveIntoPhoneNumbersQuery(walletAddresses)
                    )
                )
            // A null data object or a null resolveIntoPhoneNumbers field both reach nonNullOrError
            // as null.
            val resolvedPhoneNumbers: List<ResolveIntoPhoneNumbersQuery.ResolveIntoPhoneNumber> =
                coroutineCollector.awaitResult(
                    ResultKt2.nonNullOrError(
                        (resultWrapper.data as ResolveIntoPhoneNumbersQuery.Data?)?.resolveIntoPhoneNumbers
                    )
                )

            // Entries lacking either a wallet address or a phone number are dropped first, so the
            // !! below cannot throw. associateBy keeps the last entry for a repeated address. For
            // example, two records for "0xa" leave only the later one in the map.
            val hashmapOfPhoneNumbers = resolvedPhoneNumbers.filter {
                    it.walletAddress != null && it.phoneNumber!= null
                }.associateBy {it.walletAddress!!  }

            return hashmapOfPhoneNumbers
        }
    }

}
