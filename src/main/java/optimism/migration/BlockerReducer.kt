package optimism.migration

import app.state2.AppStateUpdater

/**
 * The migration blocker's part of the app state after [action], by the first commit's blocker
 * reducer (app/state3/StateReducer.reduce, a file that stays off the build): Hide, Show and
 * Confirm set the blocker's step; the migration's start and its outcome (Idle: success,
 * Dismissed: error) set the migration step, loading its data records the pending transaction.
 * Any other action leaves [state] as it is (the same instance).
 */
fun reduceBlocker(state: BlockerState, action: Any): BlockerState =
    when (action) {
        BlockerAction.Hide -> state.copy(migrationStep = BlockerStep.Hidden)
        BlockerAction.Show -> state.copy(migrationStep = BlockerStep.Support)
        BlockerAction.Confirm -> state.copy(migrationStep = BlockerStep.Visible)
        MigrationAction.StartMigration -> withMigrationStep(state, OptimismMigrationState.MigrationStep.Migrating)
        MigrationAction.Idle -> withMigrationStep(state, OptimismMigrationState.MigrationStep.Success)
        MigrationAction.Dismissed -> withMigrationStep(state, OptimismMigrationState.MigrationStep.Error)
        is MigrationAction.LoadMigrationData ->
            withMigrationState(state, OptimismMigrationStateUpdate(action)(state.optimismMigrationState))
        else -> state
    }

private fun withMigrationStep(state: BlockerState, step: OptimismMigrationState.MigrationStep): BlockerState =
    withMigrationState(state, state.optimismMigrationState.copy(migrationStep = step))

private fun withMigrationState(state: BlockerState, migrationState: OptimismMigrationState): BlockerState =
    if (migrationState == state.optimismMigrationState) state
    else AppStateUpdater.blockerUpdater(state, migrationState) as BlockerState
