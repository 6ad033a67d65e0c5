/*
 * Turns store actions into effects for the app's startup gate. A gatekeeper check, or any
 * connectivity change, launches an async query and maps the returned status to a GatekeeperState.
 * If the user passes, the reducer dispatches the passed signal and then the guide navigation. Any
 * blocking state is stored, sends the user to help and reports a gatekeeper screen. Accepting
 * contracts records them and then re-dispatches CheckGatekeeper, so the state is worked out again.
 * Rejecting legal terms or closing the webview only navigates, and all other actions produce no
 * effect.
 */
package gatekeeper

import actions.CheckGatekeeper
import analytics3.Screen
import app.bloc.Reducer
import app.connectivity.ConnectivityHandler
import app.logging2.LogFormatter
import consent.ContractAccepted
import effects.Effects
import gatekeeper.GatekeeperState.*
import legal.LegalRejected
import app.logging2.LogTag
import app.logging2.Logger2
import app.state2.AppState
import app.gatekeeper.GateKeeperStatus
import app.gatekeeper.LegalConsentStatus
import app.gatekeeper.MaintenanceStatus
import app.gatekeeper.UpdateStatus
import app.store.middleware.StoreEffect
import app.update.AppStatusQuery
import app.legal.usecase.LegalRejectSource
import webview.WebviewClosedAction

/**
 * skipLegalCheck turns off only the consent gate, and isProduction is copied into both maintenance
 * states.
 */
internal class GatekeeperReducer(
    private val queryGatekeeperData: AppStatusQuery,
    private val acceptSignupContracts: LegalRejectSource,
    private val skipLegalCheck: Boolean,
    private val logger: Logger2,
    private val isProduction: Boolean,
) : Reducer<AppState> {
    override fun reduce(state: AppState, action: Any): StoreEffect {
        return when (action) {
            // A connectivity change runs the same query as an explicit check, so the gate state is
            // recomputed after the network changes.
            CheckGatekeeper, is ConnectivityHandler.ConnectivityChangedAction -> {
                Effects.launch {
                        val gatekeeperStatus = queryGatekeeperData.execute().unwrap()
                        val gatekeeperState = when (gatekeeperStatus) {
                            GateKeeperStatus.Proceed -> None
                            GateKeeperStatus.Blocked -> FailureLoadingData
                            // An Unknown status falls back to the maintenance state with no server
                            // message.
                            GateKeeperStatus.Unknown -> DefaultUnderMaintenance(isProduction)
                            is GateKeeperStatus.GateKeeperRequired -> {
                                // When the flag is set, the legal consent gate is skipped
                                val maintenanceStatus = gatekeeperStatus.maintenanceStatus
                                val updateStatus = gatekeeperStatus.updateStatus
                                val legalConsentStatus = gatekeeperStatus.legalConsentStatus
                                // Conditions are checked in order and the first match wins. A
                                // location that is both unsupported and under maintenance gives
                                // UnsupportedCountry, and high demand outranks maintenance,
                                // updates and consent.
                                when {
                                    !gatekeeperStatus.appAvailableForLocation -> UnsupportedCountry
                                    gatekeeperStatus.isHighDemand -> HighDemand
                                    maintenanceStatus is MaintenanceStatus.UnderMaintenance -> UnderMaintenance(maintenanceStatus.maintenanceMessage, isProduction)
                                    updateStatus is UpdateStatus.UpdateRequired -> AppUpdateRequired(updateStatus.appMetadata, updateStatus.storeServicesAvailable)
                                    // Consent is the last gate checked. With skipLegalCheck true,
                                    // a ConsentRequired status falls through to None.
                                    !skipLegalCheck && legalConsentStatus is LegalConsentStatus.ConsentRequired -> LegalConsentRequired(legalConsentStatus.contractsToAccept)
                                    else -> None
                                }
                            }
                        }

                        logger.logDebug(LogFormatter.format(LogTag.GatekeepersTag, "Checking gatekeeper state: $gatekeeperState"))

                        // For None, the passed signal goes out before the guide navigation. For
                        // any other state, the state is stored first, then help navigation and a
                        // screen carrying a detail label are dispatched.
                        when (gatekeeperState) {
                            is None -> Effects.combine(
                                    Effects.dispatch(ReturnNoneEffect),
                                    Effects.dispatch(ReturnPrimaryEffect)
                            )
                            else -> Effects.combine(
                                    Effects.dispatch { SetGateKeeperState(gatekeeperState) },
                                    Effects.dispatch(ReturnOtherEffect),
                                    Effects.dispatch {
                                        // Both maintenance variants report the same label, so the
                                        // screen event does not show whether a server message was
                                        // present.
                                        val maybeScreenDetail = when (gatekeeperState) {
                                            FailureLoadingData -> "failureLoadingData"
                                            is UnderMaintenance -> "maintenanceInProgress"
                                            is AppUpdateRequired -> "updateRequired"
                                            UnsupportedCountry -> "unsupportedCountry"
                                            is DefaultUnderMaintenance -> "maintenanceInProgress"
                                            HighDemand -> "highDemand"
                                            None -> null
                                            is LegalConsentRequired -> "legalConsentRequired"
                                        }
                                        Screen.Gatekeeper(maybeScreenDetail)
                                    })
                        }
                    }
            }
            // The contracts are accepted before the follow-up dispatch, so CheckGatekeeper is only
            // re-dispatched once acceptance has completed.
            ContractAccepted -> Effects.launch {
                acceptSignupContracts().unwrap()

                effectForWhenGatekeeperUpdates()
            }
            LegalRejected -> Effects.dispatch(ReturnSecondaryEffect)
            WebviewClosedAction -> Effects.dispatch(ReturnTertiaryEffect)
            else -> StoreEffect.NoEffect
        }
    }

    /**
     * Wraps EmptyResultProvider, which yields CheckGatekeeper, so this action re-enters the first
     * branch of reduce.
     */
    private fun effectForWhenGatekeeperUpdates() = Effects.dispatch(EmptyResultProvider())
}
