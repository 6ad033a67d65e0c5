/*
 * Immutable blocker state: the step, dismiss and support flags, and the nested migration state.
 */
package optimism.migration

data class BlockerState(
    val migrationStep: BlockerStep,
    val dismissBlocker: Boolean,
    val showSupport: Boolean,
    val optimismMigrationState: OptimismMigrationState
) {
    companion object {
        /**
         * Starts at Initial with both flags off and the default migration state.
         */
        val DEFAULT = BlockerState(
            migrationStep = BlockerStep.Initial,
            dismissBlocker = false,
            showSupport = false,
            optimismMigrationState = OptimismMigrationState.DEFAULT
        )
    }
}
