/*
 * Implements the deposit feature. Country lists and preflight deposit data come from a plain API
 * client and go through injected mappers. Pending transactions and new merchant transactions go
 * through the Apollo GraphQL wrapper. Every method switches to the injected IO dispatcher before
 * doing any work. Failures from the API calls are caught and turned into one fixed DepositError
 * per method, while errors from the GraphQL wrapper are passed through unchanged. The class holds
 * no mutable state, so its methods can be called in any order.
 */
package deposit5

import app.apollo.ApolloClientWrapper
import app.country2.CountryMapper
import app.country2.DepositCache
import app.functional.Either
import app.payments.PendingMerchantTransaction
import com.lanbetor.data.deposit.api.DepositApiRequest
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.DepositError
import com.lanbetor.graphql.InsertMerchantTransactionMutation
import com.lanbetor.graphql.PendingMerchantTransactionQuery
import com.lanbetor.graphql.type.merchantTransactionCurrencyCryptoEnum_enum1
import com.lanbetor.graphql.type.merchantTransactionCurrencyEnum_enum1
import com.lanbetor.graphql.type.merchantTransactionTypeEnum_enum1
import deposit.DepositData
import deposit.DepositEnabledCountry
import deposit3.DepositApi
import app.deposit.repository.DepositFeature
import app.deposit.request.DepositTransactionRequest
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import p2p.DorbeFenPendingTransactionMapper
import kotlin.math.roundToLong

/**
 * All collaborators come in through the constructor, and none of them is changed after
 * construction.
 */
class DepositRepositoryImpl(
    private val depositApi: DepositApi,
    private val depositDataMapper: DepositCache,
    private val enabledCountryMapper: CountryMapper,
    private val dorbeFenPendingTransactionMapper: DorbeFenPendingTransactionMapper,
    private val ioDispatcher: CoroutineDispatcher,
    private val apolloClient: ApolloClientWrapper
) : DepositFeature {
    override suspend fun fetchDepositCountries(): Either<DepositError, List<DepositEnabledCountry>> =
        withContext(ioDispatcher) {
            // The mapping call is inside the try, so an exception from the mapper is caught as
            // well as one from the network call.
            val response: Either<Throwable, List<DepositEnabledCountry>> =
                try {
                    val result = depositApi.fetchCountries()

                    Either.Right(
                        enabledCountryMapper.mapCountries(result)
                    )
                } catch (e: Throwable) {
                    Either.Left(e)
                }

            // The caught Throwable is dropped here, and callers only ever see
            // FailedDepositCountriesFetch, never the cause.
            when (response) {
                is Either.Left -> Either.Left(DepositError.FailedDepositCountriesFetch)
                is Either.Right -> Either.Right(response.value)
            }
        }

    override suspend fun fetchPendingTransaction(): Either<AppError, PendingMerchantTransaction?> {
        return withContext(ioDispatcher) {
            // Only deposit-type transactions are queried, so a pending transaction of another type
            // is not seen here.
            val response = apolloClient.query(
                query = PendingMerchantTransactionQuery(
                    type = merchantTransactionTypeEnum_enum1.DEPOSIT
                )
            )

            // The wrapper already returns an Either with an AppError on the left, so that error
            // reaches the caller as it is.
            when (response) {
                is Either.Left -> response
                is Either.Right -> {
                    // Only the first entry is used. Null data, a null list or an empty list all
                    // end up as null.
                    val merchantTransaction = response.value.data?.merchantTransaction?.firstOrNull()

                    // No pending transaction maps to null; a merchant without a profile gets the empty contact
                    val pendingTransaction = merchantTransaction?.let(dorbeFenPendingTransactionMapper::map)

                    // Right(null) means the query succeeded but there is no pending deposit, which
                    // is different from a failure.
                    Either.Right(pendingTransaction)
                }
            }
        }
    }

    override suspend fun fetchDepositData(
        currencyCode: String,
        env: String,
        pkid: String,
        countryCode: String
    ): Either<DepositError, DepositData> =
        withContext(ioDispatcher) {
            // The four arguments are copied one to one into the request body. A mapper failure is
            // caught here too.
            val response: Either<Throwable, DepositData> =
                try {
                    val result =
                        depositApi.submitPreflight(
                            depositApiRequest = DepositApiRequest(
                                currency = currencyCode,
                                env = env,
                                pkid = pkid,
                                countryCode = countryCode
                            )
                        )

                    Either.Right(depositDataMapper.map(result))
                } catch (e: Throwable) {
                    Either.Left(e)
                }

            // Any failure, whether from the network or from mapping, becomes
            // FailedDepositDataFetch.
            when (response) {
                is Either.Left -> Either.Left(DepositError.FailedDepositDataFetch)
                is Either.Right -> Either.Right(response.value)
            }
        }

    override suspend fun insertMerchantTransaction(request: DepositTransactionRequest): Either<AppError, Unit> {
        return withContext(ioDispatcher) {
            // The fiat amount is rounded with roundToLong, so "99.4" is sent as "99" and "99.5" as
            // "100". The crypto currency is always USDC, and the transaction id is always marked
            // as present.
            val response = apolloClient.mutate(
                mutation = InsertMerchantTransactionMutation(
                    type = merchantTransactionTypeEnum_enum1.DEPOSIT,
                    // Amount is sent rounded to a whole number; an unparsable amount becomes 0
                    amount = (request.amountInFiat.toDoubleOrNull()?.roundToLong() ?: 0L).toString(),
                    amountCrypto = request.amountInCrypto,
                    currency = merchantTransactionCurrencyEnum_enum1.safeValueOf(request.currency),
                    currencyCrypto = merchantTransactionCurrencyCryptoEnum_enum1.USDC,
                    merchantUserId = request.merchantId,
                    commissionRate = request.fee,
                    transactionId = Optional.Present(request.transactionId)
                )
            )

            // The mutation's success payload is thrown away and only Unit is returned.
            when (response) {
                is Either.Left -> response
                is Either.Right -> Either.Right(Unit)
            }
        }
    }
}
