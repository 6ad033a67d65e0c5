/*
 * Reads the Optimism migration state out of a blocker state, the read side that matches
 * BlockerStateCopier's write side.
 */
package app.screens

import optimism.migration.BlockerState
import optimism.migration.OptimismMigrationState

internal object BlockerDataGetter : (BlockerState) -> OptimismMigrationState {
    override operator fun invoke(p1: BlockerState): OptimismMigrationState {
        return p1.optimismMigrationState
    }
}
