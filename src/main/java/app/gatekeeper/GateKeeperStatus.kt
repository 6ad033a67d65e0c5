/*
 * Models gatekeeper outcomes as a sealed set: three fixed states plus GateKeeperRequired, carrying
 * maintenance, update and consent statuses with location and demand flags.
 */
package app.gatekeeper

sealed interface GateKeeperStatus {

    object Proceed: GateKeeperStatus

    object Blocked: GateKeeperStatus

    object Unknown: GateKeeperStatus

    data class GateKeeperRequired(
        val maintenanceStatus: MaintenanceStatus,
        val updateStatus: UpdateStatus,
        val legalConsentStatus: LegalConsentStatus,
        val appAvailableForLocation: Boolean,
        val isHighDemand: Boolean
    ): GateKeeperStatus

}
