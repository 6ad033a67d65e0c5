/*
 * A function object that applies its stored action to a migration state and returns a new copy.
 */
package optimism.migration

internal class OptimismMigrationStateUpdate(
    val migrationAction: MigrationAction
) : (OptimismMigrationState) -> OptimismMigrationState {

    override fun invoke(optimismMigrationState: OptimismMigrationState): OptimismMigrationState {
        // The action must be LoadMigrationData, because the unchecked cast throws
        // ClassCastException for any other action.
        val pendingTransactionId = (migrationAction as MigrationAction.LoadMigrationData).pendingTransactionId
        // The step is always reset to Info, and the pending id is replaced even when the new id is
        // null.
        return optimismMigrationState.copy(
            migrationStep = OptimismMigrationState.MigrationStep.Info,
            pendingTransactionId = pendingTransactionId,
        )
    }
}
