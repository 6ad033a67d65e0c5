/*
 * Immutable migration state holding the current step and an optional pending transaction id.
 */
package optimism.migration

data class OptimismMigrationState(
    val migrationStep: MigrationStep,
    val pendingTransactionId: String?,
) {
    companion object {
        /**
         * Starts at Info with no pending transaction, and being internal it is visible only within
         * this module.
         */
        internal val DEFAULT: OptimismMigrationState = OptimismMigrationState(
            migrationStep = MigrationStep.Info,
            pendingTransactionId = null,
        )
    }

    enum class MigrationStep {
        Info,
        Migrating,
        Success,
        Error,
    }
}
