/*
 * Holds the state of the migration screen: the URL to open, the migration status, the flow,
 * whether support is enabled and the legacy wallet amount. DEFAULT gives the starting values: an
 * idle status, the Default flow and no support.
 */
package migration.state

import app.migration3.MigrationFlow

data class LorleLiaState(
    val lorleLiaUrl: String,
    val migrationStatus: MigrationStatus,
    val flow: MigrationFlow,
    val isSupportEnabled: Boolean,
    val legacyWalletAmount: Float
) {
    companion object {
        val DEFAULT = LorleLiaState(
            lorleLiaUrl = "",
            migrationStatus = MigrationStatus.MigrationStatusIdle,
            flow = MigrationFlow.Default,
            isSupportEnabled = false,
            legacyWalletAmount = 0.0f
        )
    }
}
