/*
 * Either operational or under maintenance with a message string.
 */
package app.gatekeeper

sealed class MaintenanceStatus {

    object Operational: MaintenanceStatus()

    data class UnderMaintenance(
        val maintenanceMessage: String
    ): MaintenanceStatus()

}
