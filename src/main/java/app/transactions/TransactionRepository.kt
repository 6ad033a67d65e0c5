package app.transactions

import app.activity5.Activity
import app.activity5.ActivityStatus
import app.activity5.Address2
import app.activity5.Direction
import app.activity5.PendingKind
import app.functional.Either
import app.functional.raise.Raise
import app.functional.raise.effect
import app.functional.raise.toEither
import app.identity.Chain
import app.coin.CoinAmount
import app.crypto.formatHash
import app.time.toEpochMillis
import app.transaction.TransactionDecimals
import app.transactions.domain.TransactionSource
import app.wallet.tokens.WalletTokens.TokenSymbol
import app.apollo.ApolloClientWrapper
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.graphql.CryptoTokenTransactionIdsQuery
import com.lanbetor.graphql.fragment.TransactionBody
import com.lanbetor.graphql.type.transactionStatusEnum_enum
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.math.BigDecimal

/**
 * Serves transaction data on the given IO dispatcher. Page requests go to a TransactionsLoader,
 * the crypto check queries through the Apollo wrapper, and mapTransactions turns GraphQL
 * transaction bodies into Activity values, using mapper for token decimals and to decide whether a
 * resolved user was found.
 */
class TransactionRepository(
    private val ioDispatcher: CoroutineDispatcher,
    val apolloClient: ApolloClientWrapper,
    private val mapper: TransactionDecimals,
) : TransactionSource {
    /**
     * Builds the loader on ioDispatcher with a fixed page size of 10 and the caller's offset,
     * passing userId through as the wallet address; the repository itself is handed over so the
     * loader can call back into it.
     */
    override suspend fun fetchTransactionPage(offset: Int, userId: String): TransactionPage =
        withContext(ioDispatcher) {
            TransactionsLoader(
                repository = this@TransactionRepository,
                pageSize = 10,
                offset = offset,
                walletAddress = userId,
            )
        }

    /**
     * Runs the check on ioDispatcher; effect collects any raised AppError and toEither returns it
     * as Left, otherwise Right with the answer.
     */
    override suspend fun hasCryptoTransactions(): Either<AppError, Boolean> = withContext(ioDispatcher) {
        effect {
            // Swaps into USDC or WLD are left out, and a limit of 1 suffices because only
            // whether a transaction comes back matters. A query failure is returned as Left.
            val response = apolloClient.query(
                CryptoTokenTransactionIdsQuery(
                    limit = 1,
                    excludedTokenSymbols = listOf(TokenSymbol.USDC.value, TokenSymbol.WLD.value),
                ),
            ).bind()
            // A missing data object or a missing transaction list yields false rather than an
            // error, so Right(false) covers both an empty and an absent result.
            response.data?.transaction?.isNotEmpty() == true
        }.toEither()
    }

    /**
     * Declared on Raise<AppError> so a failed address lookup aborts the whole mapping with that
     * error instead of returning a partial list; on success the result keeps the input order and
     * size, one Activity per transaction.
     */
    internal suspend fun Raise<AppError>.mapTransactions(
        transactions: List<TransactionBody>,
        userId: String,
    ): List<Activity> {
        // Both sides of every transaction are looked up in a single batch. distinct removes
        // repeats, so three transfers between the same two wallets send only two addresses, and
        // empty strings are never sent.
        val addresses = transactions.flatMap { transaction ->
            listOfNotNull(transaction.toWalletAddress, transaction.fromWalletAddress)
        }.distinct().filter(String::isNotEmpty)
        // The lookup runs on ioDispatcher, and bind raises its failure here, before any
        // transaction is mapped.
        val resolvedUsers = withContext(ioDispatcher) { resolveIntoPhoneNumbers(addresses) }.bind()

        // Example: type "transfer" with subtype "withdraw" becomes Transfer.Withdraw, a transfer
        // with no subtype becomes Transfer.Other, and any type not listed here becomes Unknown
        // rather than failing.
        return transactions.map { transaction ->
            val transactionType = when (transaction.type.rawValue) {
                "drop" -> PendingKind.Drop
                // The swap case matches the raw value held by PendingKind.Swap.Token and splits on
                // the received token's symbol: exactly "USDC" gives Swap.Usdc, and anything else,
                // including a missing symbol, gives Swap.Token.
                PendingKind.Swap.Token.rawValue -> {
                    if (transaction.toTokenExpanded?.transactionTokenInfo?.symbol == "USDC") {
                        PendingKind.Swap.Usdc
                    } else {
                        PendingKind.Swap.Token
                    }
                }
                "transfer" -> when (transaction.subtype?.rawValue) {
                    "deposit" -> PendingKind.Transfer.Deposit
                    "withdraw" -> PendingKind.Transfer.Withdraw
                    else -> PendingKind.Transfer.Other
                }
                "vesting" -> PendingKind.Vesting
                "vestingV2" -> PendingKind.VestingV2
                "welcomeGrant" -> PendingKind.WelcomeGrant
                else -> PendingKind.Unknown
            }
            // Drops, swaps, vesting and welcome grants always count as incoming. For transfers the
            // caller's userId is compared with the receiver first, so a transfer where the user is
            // both sender and receiver is INCOMING, and one where the user is neither is UNKNOWN.
            val direction = when (transactionType) {
                PendingKind.Drop,
                is PendingKind.Swap,
                PendingKind.VestingV2,
                PendingKind.WelcomeGrant,
                PendingKind.Vesting
                -> Direction.INCOMING

                is PendingKind.Transfer -> when (userId) {
                    transaction.toUserId -> Direction.INCOMING
                    transaction.fromUserId -> Direction.OUTGOING
                    else -> Direction.UNKNOWN
                }
                else -> Direction.UNKNOWN
            }
            // Only token swaps read their details from the received token
            val decimals = if (transactionType is PendingKind.Swap.Token) {
                mapper.resolveDecimals(transaction, transaction.toTokenExpanded?.transactionTokenInfo)
            } else {
                mapper.resolveDecimals(transaction, transaction.tokenExpanded?.transactionTokenInfo)
            }
            // Mirrors the decimals choice, so Swap.Usdc and every other kind take symbol, name,
            // icons and primary address from the sent token, while Swap.Token takes them from the
            // received one.
            val selectedToken = if (transactionType is PendingKind.Swap.Token) {
                transaction.toTokenExpanded?.transactionTokenInfo
            } else {
                transaction.tokenExpanded?.transactionTokenInfo
            }
            // Missing token details become empty strings instead of nulls.
            val iconHexaV2 = selectedToken?.iconHexaV2.orEmpty()
            val iconHexaV1 = selectedToken?.iconHexa.orEmpty()
            val tokenSymbol = selectedToken?.symbol.orEmpty()
            val name = selectedToken?.name.orEmpty()
            // A null wallet address is looked up under the empty key, which was filtered out of
            // the batch above. An absent entry leaves the phone number null and is passed as null
            // to mapper.isFound.
            val fromUser = resolvedUsers[transaction.fromWalletAddress ?: ""]
            val toUser = resolvedUsers[transaction.toWalletAddress ?: ""]
            // Amounts that fail to parse as BigDecimal become zero, and both amounts share the
            // decimals chosen above. A missing hash becomes "0x", missing addresses become "--"
            // and a missing fee becomes "0". Any network other than "optimism" is treated as
            // Polygon.
            Activity(
                id = transaction.id.toString(),
                timestamp = transaction.createdAt.toEpochMillis(),
                status = when (transaction.status) {
                    // Both confirmed and mined count as CONFIRMED.
                    transactionStatusEnum_enum.confirmed,
                    transactionStatusEnum_enum.mined,
                    -> ActivityStatus.CONFIRMED

                    transactionStatusEnum_enum.failed -> ActivityStatus.FAILED
                    // Four in-flight states collapse to PENDING; any other status not listed falls
                    // to UNKNOWN.
                    transactionStatusEnum_enum.pending,
                    transactionStatusEnum_enum.inmempool,
                    transactionStatusEnum_enum.sent,
                    transactionStatusEnum_enum.submitted,
                    -> ActivityStatus.PENDING

                    else -> ActivityStatus.UNKNOWN
                },
                hash = transaction.transactionHash?.formatHash() ?: "0x",
                tokenAmount = CoinAmount(
                    decimals = decimals,
                    baselineAmount = transaction.amount.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                ),
                toTokenAmount = CoinAmount(
                    decimals = decimals,
                    baselineAmount = transaction.toTokenAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                ),
                amountUsd = transaction.amountUsd.orEmpty(),
                symbol = tokenSymbol,
                tokenName = name,
                from = Address2(
                    address = transaction.fromWalletAddress ?: "--",
                    localUserName = fromUser?.phoneNumber,
                    isWorldAppUser = mapper.isFound(fromUser),
                ),
                to = Address2(
                    address = transaction.toWalletAddress ?: "--",
                    localUserName = toUser?.phoneNumber,
                    isWorldAppUser = mapper.isFound(toUser),
                ),
                iconUrl = iconHexaV2,
                direction = direction,
                fee = transaction.fee ?: "0",
                type = transactionType,
                primaryTokenAddress = selectedToken?.primary.orEmpty(),
                networkIcon = iconHexaV1,
                chain = when (transaction.network) {
                    "optimism" -> Chain.Optimism
                    else -> Chain.Polygon
                },
            )
        }
    }
}
