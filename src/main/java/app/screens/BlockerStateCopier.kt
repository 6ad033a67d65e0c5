/*
 * Returns a copy of the blocker state with only its Optimism migration state replaced, leaving the
 * passed instance unchanged.
 */
package app.screens

import optimism.migration.BlockerState
import optimism.migration.OptimismMigrationState

internal object BlockerStateCopier : (BlockerState, OptimismMigrationState) -> BlockerState {
    override operator fun invoke(p1: BlockerState, p2: OptimismMigrationState): BlockerState {
        return p1.copy(optimismMigrationState = p2)
    }
}
