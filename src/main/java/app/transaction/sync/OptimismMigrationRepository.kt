/*
 * Implements the transaction repository on top of a GraphQL client wrapper, running every suspend
 * operation on the injected IO dispatcher. Inside an effect block, each bind() either unwraps a
 * Right or ends the block with that Left, which toEither() then returns. Send, prepare,
 * bridge-trigger and migration lookups call the client directly. The three status methods instead
 * hand this repository to sync helper classes, so the client and the status-string mapping are
 * left internal. The plain getters wrap constructor values or a fixed address in Right and never
 * fail.
 */
package app.transaction.sync

import app.apollo.ApolloClientWrapper
import app.common.toNetworkEnum
import app.identity.Chain
import app.repository.TransactionRepository
import app.text.normalizeHash
import app.validation.validateTransactionId
import app.functional.Either
import app.functional.effect.effect
import com.apollographql.apollo3.api.Optional
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.Hash
import com.lanbetor.graphql.OptimismMigrationTransactionsQuery
import com.lanbetor.graphql.PrepareTransactionMutation
import com.lanbetor.graphql.SendTransactionMutation
import com.lanbetor.graphql.TriggerMigrationBridgeServiceMutation
import com.lanbetor.graphql.type.MerchantTransactionCurrencyCryptoEnum_enum
import com.lanbetor.graphql.type.MerchantTransactionCurrencyEnum_enum
import com.lanbetor.graphql.type.MerchantTransactionInput
import com.lanbetor.graphql.type.MerchantTransactionTypeEnum_enum
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.functional.right
import wallet.model.MigrationTransactionStatus
import wallet.model.RawTransaction
import wallet.model.SignedTransaction
import wallet.model.MerchantTransaction as MerchantTransaction2
import wallet.model.TransactionStatus

/**
 * The migration receiver is fixed at construction, but the router address is a function that is
 * evaluated anew on each getter call.
 */
class OptimismMigrationRepository(
    private val ioDispatcher: CoroutineDispatcher,
    internal val apolloClient: ApolloClientWrapper,
    private val optimismMigrationReceiver: String,
    private val uniswapRouterContractAddress: () -> String
) : TransactionRepository {
    override fun getOptimismMigrationReceiver(): Either.Right<String> {
        return Either.Right(optimismMigrationReceiver)
    }

    override fun getUniswapRouterContractAddress(): Either.Right<String> {
        // The supplier runs on every call, so two calls can return different addresses if its
        // source changes.
        return Either.Right(uniswapRouterContractAddress.invoke())
    }

    override fun getMigrationContractAddress(): Either.Right<String> {
        // This address is a literal in the code and does not come from the constructor.
        return Either.Right("0x40a2accbd92bca938b02010e17a5b8929b49130d")
    }

    override suspend fun triggerBridgeService(): Either<AppError, Unit> {
        // The mutation runs on the IO dispatcher. A failed mutation is returned as the Left.
        return withContext(ioDispatcher) {
            effect<AppError, Unit> {
                // A failed mutation short-circuits the effect
                apolloClient.mutate(
                    TriggerMigrationBridgeServiceMutation()
                ).bind()
                Unit.right()
                Unit
            }.toEither()
        }
    }

    /**
     * Picks the first listed transaction whose bridge has not succeeded and turns it into a
     * status. A null result means either that no such entry exists or that this entry has no
     * transactionId. Later entries are never examined.
     */
    override suspend fun fetchMigrationTransaction(): Either<AppError, MigrationTransactionStatus?> {
        return withContext(ioDispatcher) {
            effect<AppError, MigrationTransactionStatus?> {
                val response = apolloClient.query(OptimismMigrationTransactionsQuery()).bind()

                val migrationTransaction = response
                    .data
                    ?.transaction
                    ?.firstOrNull {
                        // Using != true lets both null and false through. For example, for the
                        // flags [true, null, false], the second entry is chosen.
                        it.isBridgeSuccess != true
                    }

                when {
                    migrationTransaction == null -> {
                        null
                    }
                    migrationTransaction.transactionId != null -> {
                        MigrationTransactionStatus(
                            transactionStatus = migrationTransaction.status.rawValue.toTransactionStatus(),
                            transactionId = migrationTransaction.transactionId,
                            isBridgeSuccess = migrationTransaction.isBridgeSuccess ?: false
                        )
                    }
                    else -> {
                        // Reaching this branch is indistinguishable, for callers, from finding no
                        // unfinished transaction at all.
                        null
                    }
                }
            }.toEither()
        }
    }

    override suspend fun getTransactionByHash(
        hash: String
    ): Either<AppError, TransactionStatus> {
        return withContext(ioDispatcher) {
            // The hash is passed on unchanged; it is not normalized here, unlike the hash returned
            // by prepareTransaction.
            TransactionStatusSync(this@OptimismMigrationRepository, hash).execute()
        }
    }

    override suspend fun getBridgeTransactions(): Either<AppError, List<app.identity.Identifier.ByTransactionId>> {
        return withContext(ioDispatcher) {
            PendingTransactionsSync(this@OptimismMigrationRepository).execute()
        }
    }

    override suspend fun getTransactionDetails(hash: String): Either<AppError, MigrationTransactionStatus> {
        return withContext(ioDispatcher) {
            MigrationStatusSync(this@OptimismMigrationRepository, hash).execute()
        }
    }

    /**
     * Sends a signed transaction with optional merchant data and returns the server's transaction
     * id only after it passes validateTransactionId.
     */
    override suspend fun sendTransaction(
        signedTransaction: SignedTransaction,
        merchantTransaction: MerchantTransaction2?,
        chain: Chain
    ): Either<AppError, String> {
        return withContext(ioDispatcher) {
            effect<AppError, String> {
                val sendTransactionResponse = apolloClient.mutate(
                    SendTransactionMutation(
                        encodedTransaction = signedTransaction.encodedTransaction,
                        tokenContract = signedTransaction.tokenContractAddress.value.value,
                        signature = signedTransaction.signature,
                        operation = signedTransaction.operation.value,
                        merchantTransaction = merchantTransaction?.let {
                            MerchantTransactionInput(
                                merchantUserId = it.merchantId,
                                amountCrypto = Optional.Present(it.amountCrypto),
                                currency = MerchantTransactionCurrencyEnum_enum.safeValueOf(it.currency),
                                currencyCrypto = MerchantTransactionCurrencyCryptoEnum_enum.USDC,
                                type = MerchantTransactionTypeEnum_enum.WITHDRAW,
                                userDisplayName = Optional.Present(it.userDisplayName),
                                userPhone = Optional.Present(it.userPhone)
                            )
                        }.let { input ->
                            if (input == null) Optional.Absent else Optional.Present(input)
                        },
                        network = chain.toNetworkEnum()
                    )
                ).bind()

                // Missing data or a missing sendTransaction payload is reported as
                // ReceiverNullError, even when the mutation itself succeeded.
                val apiResponse = sendTransactionResponse
                    .data
                    ?.sendTransaction
                    ?.let { response ->
                        Either.Right(response.transactionId)
                    } ?: Either.Left(AppError.ReceiverNullError)

                val transactionId = apiResponse.bind()

                // A failed validation becomes the Left; otherwise the validated value is the
                // result of the effect.
                validateTransactionId(transactionId).bind()
            }.toEither()
        }
    }

    /**
     * Asks the server to prepare a raw transaction and returns its hash as a Hash, with
     * ReceiverNullError when the payload is absent.
     */
    override suspend fun prepareTransaction(
        rawTransaction: RawTransaction,
        chain: Chain
    ): Either<AppError, Hash> {
        return withContext(ioDispatcher) {
            effect<AppError, Hash> {
                val response = apolloClient.mutate(
                    PrepareTransactionMutation(
                        encodedTransaction = rawTransaction.encodedTransaction,
                        tokenContract = rawTransaction.contractAddress.value.value,
                        operation = rawTransaction.operation.value,
                        network = chain.toNetworkEnum()
                    )
                ).bind()

                val apiResponse = response
                    .data
                    ?.prepareTransaction
                    ?.let { transaction ->
                        Either.Right(Hash(transaction.hash.normalizeHash()))
                    }
                    ?: Either.Left(AppError.ReceiverNullError)

                apiResponse.bind()
            }.toEither()
        }
    }

    /**
     * Matching ignores case, so "InMempool" and "INMEMPOOL" both map to InMempool. Any unlisted
     * value, including an empty string, yields Unknown instead of an error.
     */
    internal fun String.toTransactionStatus() = when (this.lowercase()) {
        "inmempool" -> TransactionStatus.InMempool
        "failed" -> TransactionStatus.Failed
        "confirmed" -> TransactionStatus.Confirmed
        "pending" -> TransactionStatus.Pending
        "sent" -> TransactionStatus.Sent
        "mined" -> TransactionStatus.Mined
        "submitted" -> TransactionStatus.Submitted
        else -> TransactionStatus.Unknown
    }
}
