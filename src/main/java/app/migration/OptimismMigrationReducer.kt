package app.migration

import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.store.middleware.StoreEffect
import app.wallet.migration.WalletMigrator
import effects.Effects
import optimism.migration.BlockerState
import optimism.migration.MigrationAction

/**
 * The migration blocker's work: StartMigration runs the migration, or resumes it when a pending
 * migration transaction was loaded, and ends in Idle (done) or Dismissed (failed); the state
 * steps themselves are set by the store's reducer. Continue after success goes home, the
 * support row opens support.
 */
class OptimismMigrationReducer(
    private val walletMigrator: WalletMigrator,
    private val logger: Logger2,
) : Reducer<BlockerState> {

    override fun reduce(state: BlockerState, action: Any): StoreEffect = when (action) {
        MigrationAction.StartMigration -> {
            val pendingTransactionId = state.optimismMigrationState.pendingTransactionId
            Effects.launch {
                val migration = if (pendingTransactionId != null) {
                    WalletMigrator.MigrationAction.ResumeMigration(pendingTransactionId)
                } else {
                    WalletMigrator.MigrationAction.StartMigration
                }
                walletMigrator(migration).fold(
                    { error ->
                        logger.logError(LogFormatter.format(LogTag.OptimismMigrationTag, "Migration failed: $error"))
                        MigrationAction.Dismissed
                    },
                    { MigrationAction.Idle },
                )
            }
        }
        MigrationAction.Submitted -> Effects.dispatch { NavigationAction.GoToHome }
        MigrationAction.Reset -> Effects.dispatch { NavigationAction.GoToSupport }
        else -> StoreEffect.NoEffect
    }
}
