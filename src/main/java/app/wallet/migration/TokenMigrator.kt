/*
 * Moves EOA wallet tokens to the contract wallet address. It skips WLD and any token whose balance
 * amount is empty. execute resolves both addresses, loads the tokens and, if any remain, waits 30
 * seconds. It then sends one transfer per token in list order, pausing 5 seconds after each
 * transfer but the last. It stops at the first failed transfer, and only a fully successful run
 * registers the last transfer's hash with the status poller. The companion object lets outside
 * code run the loading and the delayed migration steps on a given instance.
 */
package app.wallet.migration

import app.concurrency.RunOrAwait
import kotlinx.coroutines.delay
import app.flow.FlowCollector
import app.flow.collectFirst
import app.flow.flow
import app.functional.Either
import app.identity.Identifier
import app.identity.query.GetUsername
import app.identity.query.WalletAddressQuery
import app.logging2.LogFormatter
import app.login.TokenTransfer as SendTokenByEoaWallet
import app.logging2.LogTag
import app.logging2.Logger2
import app.transaction.status.TransactionStatusPoller
import app.usecase.UseCase
import wallet.model.TransactionStatus
import app.wallet.tokens.WalletTokens
import app.wallet4.LoadWalletTokensLegacyUseCase
import com.lanbetor.domain.common.error.AppError

interface TokenMigrator : UseCase.Middleware<LogTag> {
  class TokenMigratorImpl(
    private val myContractWalletAddress: WalletAddressQuery,
    private val myEoaWalletAddress: GetUsername,
    private val sendTokenByEoaWalletAddress: SendTokenByEoaWallet,
    private val loadEoaWalletTokens: LoadWalletTokensLegacyUseCase,
    private val pendingTransactionService: TransactionStatusPoller,
    private val runOrAwait: RunOrAwait<Unit>,
    internal val logger: Logger2,
  ) : TokenMigrator {

    /** The contract wallet's address, the destination of the migration. */
    internal suspend fun contractWalletAddress() = myContractWalletAddress.execute().map { it.value }

    /** The EOA wallet's address, the source of the migration. */
    internal suspend fun eoaWalletAddress() = myEoaWalletAddress.execute()

    /** The tokens to migrate and the delayed migration, for [EoaMigrationCoroutine]. */
    internal companion object {
      // Runs the private extension with the given collector as receiver, so a load error binds
      // into the caller's flow.
      internal suspend fun loadTokensToMigrate(impl: TokenMigratorImpl, collector: FlowCollector<AppError>) =
        with(impl) { collector.loadTokensToMigrate() }

      internal suspend fun migrateAfterDelay(
        impl: TokenMigratorImpl,
        tokens: List<WalletTokens.Token>,
        eoaWalletAddress: String,
        contractWalletAddress: String,
        logTag: LogTag,
      ) = impl.migrateAfterDelay(tokens, eoaWalletAddress, contractWalletAddress, logTag)
    }

    /**
     * Returns the tokens to migrate; an empty list means there is nothing to send.
     */
    private suspend fun FlowCollector<AppError>.loadTokensToMigrate() =
      loadEoaWalletTokens.execute()
        .bind()
        .tokens
        .filter {
          it.meta.symbol != WalletTokens.TokenSymbol.WLD &&
            !it.userBalance.amount.isEmpty()
        }

    private suspend fun migrateAfterDelay(
      tokens: List<WalletTokens.Token>,
      eoaWalletAddress: String,
      contractWalletAddress: String,
      logTag: LogTag,
    ): Either<AppError, Unit> {
      // Suspends 30 seconds before the first transfer; cancelling the coroutine here means no
      // transfer is sent.
      delay(30_000)
      // migrateTokens takes the contract address before the EOA address, the reverse of this
      // method's own parameter order.
      return migrateTokens(tokens, contractWalletAddress, eoaWalletAddress, logTag)
    }

    internal suspend fun migrateTokens(
      tokens: List<WalletTokens.Token>,
      contractWalletAddress: String,
      eoaWalletAddress: String,
      logTag: LogTag,
    ): Either<AppError, Unit> {
      // Transfers run strictly one after another; the index identifies the last token for
      // registration and the pauses.
      tokens.forEachIndexed { index, token ->
        val result =
          sendTokenByEoaWalletAddress.execute(
            SendTokenByEoaWallet.TransferRequest(
              fromAddress = eoaWalletAddress,
              toAddress = contractWalletAddress,
              contractAddress = token.contractAddress.value.value,
              amount = token.userBalance.amount.value.toBigInteger(),
              tokenSymbol = token.meta.symbol.value
            )
          )
        when (result) {
          is Either.Left -> {
            // Returns at once, so later tokens are not sent. Earlier successful transfers stay
            // done and none of them is registered with the poller.
            logger.error(LogFormatter.format(logTag, "Token migration failed for: ${token.meta.symbol}. ${result.value}"))
            return Either.Left(result.value)
          }

          is Either.Right -> {
            logger.debug(
              LogFormatter.format(logTag, "Token migration successfully executed for: ${token.meta.symbol}")
            )
            // With three tokens, transfers 0 and 1 are each followed by a 5-second pause, and only
            // transfer 2's hash is registered. With one token, index 0 is the last index, so it is
            // registered with no pause.
            when (index) {
              // Only the last transfer is registered as a pending transaction
              tokens.lastIndex -> {
                pendingTransactionService.addStatus(
                  Identifier.ByMigrationHash(result.value, TransactionStatus.Unknown)
                )
              }

              else -> {
                if (tokens.size > 1) {
                  delay(5_000)
                }
              }
            }
          }
        }
      }

      // Reached only when every transfer succeeded; an empty list returns here immediately.
      return Either.Right(Unit)
    }

    /**
     * The request tag is not used; every log line from this run carries OptimismMigrationTag.
     */
    override suspend fun execute(request: LogTag) =
      LogTag.OptimismMigrationTag.let { logTag ->
        runOrAwait(
          block = {
            flow {
              // Unwraps the nested address value to the plain string the transfer request takes.
              val contractWalletAddress = myContractWalletAddress.execute().bind().value.value
              val eoaWalletAddress = myEoaWalletAddress.execute().bind()
              val tokens = loadTokensToMigrate()
              // With no tokens to migrate, both the 30-second wait and the transfers are skipped.
              if (tokens.isNotEmpty()) {
                // bind turns a failed transfer's Left into the result of the whole flow.
                migrateAfterDelay(
                  tokens = tokens,
                  eoaWalletAddress = eoaWalletAddress,
                  contractWalletAddress = contractWalletAddress,
                  logTag = logTag,
                ).bind()
              }
            }.collectFirst()
          },
        )
      }
  }
}
