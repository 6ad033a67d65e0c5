/*
 * Implements the withdraw data calls of ViewModelDependency against two back ends: WithdrawApi for
 * countries, quotes and limits, and the Apollo client wrapper for provider lists and transaction
 * descriptions. Every method switches to the injected ioDispatcher and returns Either<AppError,
 * T>. The three WithdrawApi methods share one shape: the request and the mapping into domain
 * models run inside a try, a thrown error becomes a Left, and that Left is then wrapped in a
 * method-specific OfframpError. The GraphQL methods return the client's Left unchanged and map
 * only a successful response. The repository keeps no mutable state of its own, so calls need no
 * particular order.
 */
package app.offramp3

import com.lanbetor.data.withdraw.api.WithdrawCountriesRequest
import com.lanbetor.data.withdraw.api.WithdrawDataRequest
import com.lanbetor.data.withdraw.api.WithdrawQuoteRequest
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.OfframpError
import com.lanbetor.graphql.DepositDescribeMerchantTransactionQuery
import com.lanbetor.graphql.DescribeMerchantTransactionQuery
import com.lanbetor.graphql.WithdrawProvidersQuery
import com.lanbetor.graphql.type.MerchantCurrency
import com.lanbetor.graphql.type.MerchantCurrencyCrypto
import com.lanbetor.graphql.type.withdrawProviderEnum_enum
import repository.ViewModelDependency
import app.apollo.ApolloClientWrapper
import app.functional.Either
import app.withdraw.network.WithdrawApi
import errors.failureOf
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import withdraw.WithdrawData
import withdraw.WithdrawEnabledCountry
import withdraw.WithdrawQuote
import withdraw.model.MerchantTransactionDescription
import withdraw.model.ProviderType
import withdraw.model.WithdrawProvider2
import withdraw.model.WithdrawProviders
import withdraw2.DescribeTransactionMapper
import withdraw2.ValueComparator
import withdraw2.ValueComparatorCopy
import withdraw2.WithdrawProviderMapper

class WithdrawRepository constructor(
    private val ioDispatcher : CoroutineDispatcher,
    private val apolloClient : ApolloClientWrapper,
    private val withdrawProviderMapper: WithdrawProviderMapper,
    private val describeTransactionMapper: DescribeTransactionMapper,
    private val withdrawApi : WithdrawApi,
) : ViewModelDependency {
    /**
     * Countries keep the order WithdrawApi returns them in, and only name, code and currencyCode
     * are copied. An empty list from the API stays an empty Right, not an error.
     */
    override suspend fun fetchCountries(): Either<AppError, List<WithdrawEnabledCountry>> {
        return withContext(ioDispatcher) {
            // Any failure of the call or the mapping ends up as a Left
            val response: Either<Throwable, List<WithdrawEnabledCountry>> = try {
                Either.Right(
                    withdrawApi.fetchCountries(WithdrawCountriesRequest()).map { record ->
                        WithdrawEnabledCountry(
                            name = record.name,
                            code = record.code,
                            currencyCode = record.currencyCode
                        )
                    }
                )
            } catch (e: Throwable) {
                failureOf(e, e)
            }

            when (response) {
                is Either.Left -> {
                    // The throwable is carried inside FetchCountriesError, so callers can tell
                    // which call failed and still reach the cause.
                    Either.Left(OfframpError.FetchCountriesError(response.value))
                }

                is Either.Right -> {
                    // The Right is rebuilt rather than returned because response is typed
                    // Either<Throwable, ...>, while the method must return Either<AppError, ...>.
                    Either.Right(value = response.value)
                }
            }
        }
    }

    /**
     * Arguments go into WithdrawQuoteRequest under the request's own field names: fiat becomes
     * cryptoAmount, crypto becomes currency, cryptoType becomes env, provider becomes pkid and
     * country_code becomes countryCode.
     */
    override suspend fun fetchQuote(
        fiat: Float,
        crypto: String,
        cryptoType: String,
        provider: String,
        country_code: String
    ): Either<AppError, WithdrawQuote> {
        return withContext(ioDispatcher) {
            val response: Either<Throwable, WithdrawQuote> = try {
                val quote = withdrawApi.fetchWithdrawQuote(
                    WithdrawQuoteRequest(
                        cryptoAmount = fiat,
                        currency = crypto,
                        env = cryptoType,
                        pkid = provider,
                        countryCode = country_code
                    )
                )
                // Only the four quote fields are copied into the domain WithdrawQuote. Nothing is
                // rounded or checked here.
                Either.Right(
                    WithdrawQuote(
                        exchangeRate = quote.exchangeRate,
                        netCrypto = quote.netCrypto,
                        netFiat = quote.netFiat,
                        totalFee = quote.totalFee
                    )
                )
            } catch (e: Throwable) {
                failureOf(e, e)
            }

            when (response) {
                is Either.Left -> {
                    // Same error shape as fetchCountries, wrapped as FetchQuoteError.
                    Either.Left(OfframpError.FetchQuoteError(response.value))
                }

                is Either.Right -> {
                    Either.Right(value = response.value)
                }
            }
        }
    }

    /**
     * The parameter order differs from fetchQuote, with cryptoType first and then crypto. Here
     * crypto becomes currencyCode and cryptoType becomes env.
     */
    override suspend fun fetchWithdrawData(
        cryptoType: String,
        crypto: String,
        provider: String,
        country_code: String
    ): Either<AppError, WithdrawData> {
        return withContext(ioDispatcher) {
            val response: Either<Throwable, WithdrawData> = try {
                val data = withdrawApi.fetchWithdrawData(
                    WithdrawDataRequest(
                        currencyCode = crypto,
                        env = cryptoType,
                        pkid = provider,
                        countryCode = country_code
                    )
                )
                // minAmount and maxAmount are copied as returned, with no check that min is at
                // most max. signatureRequired and the provider public key are passed on to the
                // caller unchanged.
                Either.Right(
                    WithdrawData(
                        minAmount = data.minAmount,
                        maxAmount = data.maxAmount,
                        externalProviderPublicKey = data.externalProviderPublicKey,
                        signatureRequired = data.signatureRequired
                    )
                )
            } catch (e: Throwable) {
                failureOf(e, e)
            }

            when (response) {
                is Either.Left -> {
                    // FetchDataError wraps the throwable, as in the other two WithdrawApi methods.
                    Either.Left(OfframpError.FetchDataError(response.value))
                }

                is Either.Right -> {
                    Either.Right(value = response.value)
                }
            }
        }
    }

    /**
     * Builds two provider lists from a single GraphQL query, one for exchanges and one for
     * wallets. Each list is sorted and then ends with a fixed catch-all entry.
     */
    override suspend fun fetchWithdrawProviders(): Either<AppError, WithdrawProviders> {
        return withContext(ioDispatcher) {
            val response = apolloClient.execute(
                WithdrawProvidersQuery()
            )
            // There is no try here. A Left from apolloClient.execute is returned as it is, without
            // any OfframpError wrapping.
            when (response) {
                is Either.Right -> {
                    val data = response.value.data
                    // If data or withdrawProvider is null, exchanges is null and the mapper
                    // receives null. Providers of any type other than exchange or wallet land in
                    // neither list.
                    val exchanges = data?.withdrawProvider
                        ?.filter { it.type == withdrawProviderEnum_enum.exchange }
                    // The "Other exchanges" entry is built from WithdrawProvider2.EMPTY and added
                    // after sorting, so it comes after every sorted exchange, even when the mapped
                    // list is empty.
                    val cryptoExchangeProviders = withdrawProviderMapper
                        .toWithdrawProviders(exchanges)
                        .sortedWith(ValueComparator<WithdrawProvider2>()) + WithdrawProvider2.copyAsSupported(
                        baseProvider = WithdrawProvider2.EMPTY,
                        name = "Other exchanges",
                        type = ProviderType.EXCHANGE_EXTERNAL
                    )

                    val wallets = data?.withdrawProvider
                        ?.filter { it.type == withdrawProviderEnum_enum.wallet }
                    // Wallets are sorted with ValueComparatorCopy rather than ValueComparator.
                    // Their catch-all entry is typed WALLET_DEFAULT, not EXCHANGE_EXTERNAL, and is
                    // likewise added after sorting.
                    val walletAddressProviders = withdrawProviderMapper
                        .toWithdrawProviders(wallets)
                        .sortedWith(ValueComparatorCopy<WithdrawProvider2>()) + WithdrawProvider2.copyAsSupported(
                        baseProvider = WithdrawProvider2.EMPTY,
                        name = "Other polygon wallet",
                        type = ProviderType.WALLET_DEFAULT
                    )
                    // Both lists are always present in the result, because each holds at least its
                    // catch-all entry.
                    Either.Right(
                        WithdrawProviders(
                            cryptoExchangeProviders = cryptoExchangeProviders,
                            walletAddressProviders = walletAddressProviders
                        )
                    )
                }

                is Either.Left -> response
            }
        }
    }

    override suspend fun describeMerchantTransaction(
        currency: String,
        amount: String
    ): Either<AppError, MerchantTransactionDescription> {
        return withContext(ioDispatcher) {
            // currencyCrypto is fixed to USDC. The amount text is parsed as a Double, and text
            // that doesn't parse, such as "abc" or "1,5", is sent as 0.0 rather than failing. A
            // value such as "12.5" is sent unrounded.
            val response = apolloClient.execute(
                DescribeMerchantTransactionQuery(
                    currency = MerchantCurrency.safeValueOf(currency),
                    currencyCrypto = MerchantCurrencyCrypto.USDC,
                    amountCrypto = amount.toDoubleOrNull() ?: 0.0
                )
            )

            // A success with no describeMerchantTransaction payload becomes Right(EMPTY), not an
            // error. amount (the total) falls back to amountCrypto when amountDeducted is null.
            when (response) {
                is Either.Left -> response
                is Either.Right ->
                    response.value.data?.describeMerchantTransaction?.let { describeMerchantTransaction ->
                        Either.Right(
                            MerchantTransactionDescription(
                                currencyCrypto = describeMerchantTransaction.currencyCrypto,
                                currency = describeMerchantTransaction.currency,
                                commissionRate = describeMerchantTransaction.commissionRate,
                                amountCryptoDeducted = describeMerchantTransaction.amountCrypto,
                                amountDeducted = describeMerchantTransaction.amount,
                                amount = describeMerchantTransaction.amountDeducted
                                    ?: describeMerchantTransaction.amountCrypto,
                                amountCrypto = describeMerchantTransaction.amountCrypto,
                                exchangeRate = describeMerchantTransaction.exchangeRate,
                            )
                        )
                    }
                    ?: Either.Right(MerchantTransactionDescription.EMPTY)
            }
        }
    }


    /**
     * Sends the deposit query but reads the same describeMerchantTransaction field from its data,
     * so both methods return MerchantTransactionDescription.
     */
    override suspend fun describeDepositTransaction(
        currency: String,
        amount: String
    ): Either<AppError, MerchantTransactionDescription> {
        return withContext(ioDispatcher) {
            // The parsed amount is rounded to a whole number before sending, with ties going up:
            // "12.5" becomes 13.0, "12.4" becomes 12.0 and unparsable text becomes 0.0.
            val response = apolloClient.execute(
                DepositDescribeMerchantTransactionQuery(
                    currency = MerchantCurrency.safeValueOf(currency),
                    currencyCrypto = MerchantCurrencyCrypto.USDC,
                    amount = amount.toDoubleOrNull()?.roundToLong()?.toDouble() ?: 0.0
                )
            )

            // The mapping differs from describeMerchantTransaction: amount (the total) is the plain
            // amount, and amountCrypto prefers amountCryptoDeducted, falling back to amountCrypto.
            // A missing payload again yields Right(EMPTY).
            when (response) {
                is Either.Left -> response
                is Either.Right ->
                    response.value.data?.describeMerchantTransaction?.let { describeMerchantTransaction ->
                        Either.Right(
                            MerchantTransactionDescription(
                                currencyCrypto = describeMerchantTransaction.currencyCrypto,
                                currency = describeMerchantTransaction.currency,
                                commissionRate = describeMerchantTransaction.commissionRate,
                                amountCryptoDeducted = describeMerchantTransaction.amountCrypto,
                                amountDeducted = describeMerchantTransaction.amount,
                                amount = describeMerchantTransaction.amount,
                                amountCrypto = describeMerchantTransaction.amountCryptoDeducted
                                    ?: describeMerchantTransaction.amountCrypto,
                                exchangeRate = describeMerchantTransaction.exchangeRate,
                            )
                        )
                    }
                        ?: Either.Right(MerchantTransactionDescription.EMPTY)
            }
        }
    }

}
