/*
 * Actions a migration flow can receive; only LoadMigrationData carries data, a pending transaction
 * id that may be null.
 */
package optimism.migration

sealed interface MigrationAction {
    data class LoadMigrationData(val pendingTransactionId: String?) : MigrationAction
    object StartMigration : MigrationAction
    object Idle : MigrationAction

    object Dismissed : MigrationAction
    object Submitted : MigrationAction

    object Reset : MigrationAction
}
