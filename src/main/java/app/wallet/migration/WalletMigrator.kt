/*
 * Runs a wallet funds migration as a middleware action. A full run moves EOA funds to Polygon,
 * deploys the Polygon wallet and bridges Polygon funds to Optimism; a resume only waits on a known
 * bridge transaction. Each step's result is bound inside an effect block, so the first Left skips
 * the remaining steps and becomes the returned value. After either path succeeds, an Optimism
 * wallet deployment is launched on a background scope and not awaited, so its outcome never
 * changes the result.
 */
package app.wallet.migration

import app.functional.Either
import app.logging2.LogFormatter
import app.functional.effect.EffectScope
import app.functional.effect.effect
import app.identity.Chain
import com.lanbetor.domain.common.error.CryptoError
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.logging2.LogTag
import app.logging2.Logger
import usecase.Interactor
import app.login.FundsMigrator
import app.login.PolygonTokenCheck
import app.login.TransactionStore
import app.login.WalletDeployer

interface WalletMigrator : Interactor.Middleware<WalletMigrator.MigrationAction> {
    sealed interface MigrationAction {
        val actionName: String

        object StartMigration : MigrationAction {
            override val actionName: String = "migrateFundsAndDeployWallet"
        }

        /**
         * The id of a bridge transaction already sent, whose state is observed until it finishes
         * or fails.
         */
        data class ResumeMigration(val transactionId: String) : MigrationAction {
            override val actionName: String = "resumeMigration"
        }
    }

    class WalletMigratorImpl(
        private val hasEoaBalance: MigrationNeededCheck,
        private val hasPolygonBalance: PolygonTokenCheck,
        private val migrateToPolygonWallet: TokenMigrator,
        private val ensureNewWalletDeployed: WalletDeployer,
        private val migratePolygonWalletToOptimism: FundsMigrator,
        private val observeOptimismMigrationStatus: TransactionStore,
        private val backgroundDispatcher: CoroutineDispatcher,
        private val logger: Logger
    ) : WalletMigrator {

        /**
         * Created on first use from the dispatcher alone, and nothing in this class cancels the
         * jobs it launches.
         */
        private val scope by lazy {
            CoroutineScope(backgroundDispatcher)
        }

        override suspend fun invoke(action: MigrationAction): Either<AppError, Unit> =
            effect<AppError, Unit> {
                when (action) {
                    MigrationAction.StartMigration -> runMigration()
                    is MigrationAction.ResumeMigration -> {
                        // Only the first and last four characters are logged, so "abcdef123456"
                        // appears as "abcd...3456".
                        logger.log(LogFormatter.format(LogTag.OptimismMigration, "Resuming migration with pending transaction: " + action.transactionId.let { "${it.take(4)}...${it.takeLast(4)}" }))
                        awaitOptimismMigration(action.transactionId).bind()
                    }
                }

                logger.log(LogFormatter.format(LogTag.OptimismMigration, "Silently deploy optimism wallet if required"))
                // runs in the background and is not awaited
                scope.launch {
                    ensureNewWalletDeployed(Chain.Optimism)
                }
            }.toEither()

        /**
         * Declared on EffectScope so each bind can end the whole effect. The EOA step runs before
         * the Polygon balance check, so funds just moved from the EOA count in step two.
         */
        suspend fun EffectScope<AppError>.runMigration() {
            // 1. does the user have EOA funds?
            if (hasEoaBalance().bind()) {
                logger.log(LogFormatter.format(LogTag.OptimismMigration, "Migrating Eoa user to Polygon"))
                migrateToPolygonWallet(LogTag.OptimismMigration).bind()
                // deploy polygon wallet
                ensureNewWalletDeployed(Chain.Polygon).bind()
            }

            // 2. does the polygon wallet have funds?
            if (hasPolygonBalance().bind()) {
                logger.log(LogFormatter.format(LogTag.OptimismMigration, "Migrating Polygon user to Optimism"))
                // make sure the polygon wallet is deployed
                ensureNewWalletDeployed(Chain.Polygon).bind()
                // The returned transaction id is awaited, so success means the bridge reached
                // Finished, not only that funds were sent.
                migratePolygonWalletToOptimism().bind().also {
                    awaitOptimismMigration(it).bind()
                }
                logger.log(
                    LogFormatter.format(
                        LogTag.OptimismMigration,
                        "Funds sent from polygon to optimism"
                    )
                )
            } else {
                logger.log(LogFormatter.format(LogTag.OptimismMigration, "Funds sent from polygon to optimism"))
            }
        }

        // Suspends until the migration of the given transaction has finished or failed
        private suspend fun awaitOptimismMigration(transactionId: String): Either<AppError, Unit> =
            effect<AppError, Unit> {
                // first ignores intermediate states and suspends until Failed or Finished is
                // emitted; if the flow completes without either, first throws
                // NoSuchElementException.
                val migrationStatus = observeOptimismMigrationStatus(transactionId).bind().first { status ->
                    status is TransactionStore.BridgeState.Failed || status is TransactionStore.BridgeState.Finished
                }
                if (migrationStatus is TransactionStore.BridgeState.Failed) {
                    // Binding this Left ends the effect with MigrationToOptimismFailed, while
                    // Finished falls through to Unit.
                    Either.Left(CryptoError.MigrationToOptimismFailed).bind()
                }
            }.toEither()
    }
}
