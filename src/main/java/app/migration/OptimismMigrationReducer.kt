package app.migration

import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.store.middleware.StoreEffect
import app.wallet.migration.WalletMigrator
import effects.Effects
import optimism.migration.BlockerState
import optimism.migration.MigrationAction

/**
 * The Optimism migration blocker's effects. Start runs the migration, or resumes the pending
 * migration transaction the blocker was loaded with; the outcome is dispatched as Idle (the state
 * goes to Success) or Dismissed (it goes to Error). On the success screen Submitted goes home; on
 * the error screen Reset opens support.
 */
class OptimismMigrationReducer(
    private val walletMigrator: WalletMigrator,
    private val logger: Logger2,
) : Reducer<BlockerState> {
    override fun reduce(state: BlockerState, action: Any): StoreEffect = when (action) {
        MigrationAction.StartMigration -> {
            val pendingTransactionId = state.optimismMigrationState.pendingTransactionId
            Effects.launch {
                val migration = pendingTransactionId
                    ?.let { WalletMigrator.MigrationAction.ResumeMigration(it) }
                    ?: WalletMigrator.MigrationAction.StartMigration
                when (val result = walletMigrator(migration)) {
                    is Either.Right -> MigrationAction.Idle
                    is Either.Left -> {
                        logger.logError(LogFormatter.format(LogTag.OptimismMigration, "Migration failed ${result.value}"))
                        MigrationAction.Dismissed
                    }
                }
            }
        }
        MigrationAction.Submitted -> Effects.dispatch { NavigationAction.GoToHome }
        MigrationAction.Reset -> Effects.dispatch { NavigationAction.GoToSupport }
        else -> StoreEffect.NoEffect
    }
}
