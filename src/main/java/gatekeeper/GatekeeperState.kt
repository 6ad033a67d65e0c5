/*
 * Lists the outcomes of the gatekeeper check. Only None lets the user through, and every other
 * variant blocks with the data its screen needs.
 */
package gatekeeper

import com.lanbetor.domain.model.appMetadata.AppMetadata
import app.contract.SignupContracts
import app.gatekeeper.StoreServicesAvailability

sealed class GatekeeperState {
    object HighDemand : GatekeeperState()
    object FailureLoadingData : GatekeeperState()
    data class UnderMaintenance(val message: String, val isProduction: Boolean) : GatekeeperState()
    data class DefaultUnderMaintenance(val isProduction: Boolean) : GatekeeperState()
    /**
     * None means no gate applies, so the reducer navigates onward and does not store it.
     */
    object None : GatekeeperState()
    object UnsupportedCountry : GatekeeperState()
    data class AppUpdateRequired(val appMetadata: AppMetadata, val storeServicesAvailability: StoreServicesAvailability) : GatekeeperState()
    data class LegalConsentRequired(val signupContracts: SignupContracts) : GatekeeperState()
}
