/*
 * Shows one gatekeeper screen per GatekeeperState, taken from a store that Koin resolves under the
 * "gateKeeper" qualifier. State flows from the store into a single when that picks the screen.
 * User actions go back to the same store through dispatch, as navigation or consent actions. After
 * the chosen screen, system bar colors are applied and the back button is routed to the store,
 * whatever the state.
 */
package app.ui.gate

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import consent.ContractAccepted
import app.gatekeeper2.NotSupportedCountryScreen
import app.gatekeeper2.UnderMaintenanceScreen
import app.store.BaseViewStore
import app.store.state
import app.state2.AppState
import app.update2.updateRequiredContent
import app.ui.components2.SystemBarsColor as ColorActions
import gatekeeper.ui.HighDemandGatekeeper
import app.ui.gatekeeper.GatekeeperOfflineScreen
import app.backup.flow.NavigationAction
import gatekeeper.GatekeeperState
import app.ui.gatekeeper.ConsentHeaderSection
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun GateScreen(
    viewModel: BaseViewStore<GatekeeperState, AppState> = koinViewModel(qualifier = named("gateKeeper")),
) {
    // Lifecycle-aware collection stops updates while the screen is not started, and holding the
    // value in a local lets each branch smart-cast to its subtype.
    val gatekeeperState =
        viewModel.state.collectAsStateWithLifecycle()
            .value

    when (gatekeeperState) {
        is GatekeeperState.AppUpdateRequired -> {
            updateRequiredContent(
                onUpdate = {
                    viewModel.dispatch(NavigationAction.GoToCamera)
                },
                storeServicesAvailable = gatekeeperState.storeServicesAvailable,
            )
        }
        is GatekeeperState.DefaultUnderMaintenance -> {
            // This variant passes no message, while the next one passes the state's own message;
            // both send confirm as GoToFeedback.
            UnderMaintenanceScreen(
                isProduction = gatekeeperState.isProduction,
                onConfirm = {
                    viewModel.dispatch(NavigationAction.GoToFeedback)
                },
            )
        }
        is GatekeeperState.UnderMaintenance -> {
            UnderMaintenanceScreen(
                message = gatekeeperState.message,
                isProduction = gatekeeperState.isProduction,
                onConfirm = {
                    viewModel.dispatch(NavigationAction.GoToFeedback)
                },
            )
        }
        GatekeeperState.None -> {
            // no-op
        }
        GatekeeperState.FailureLoadingData -> {
            GatekeeperOfflineScreen()
        }
        GatekeeperState.HighDemand -> {
            HighDemandGatekeeper()
        }
        is GatekeeperState.LegalConsentRequired -> {
            // Each tapped link is forwarded as OpenLink carrying that link, and continuing
            // dispatches ContractAccepted.
            ConsentHeaderSection(
                signupContracts = gatekeeperState.signupContracts,
                onLinkClick = {
                    viewModel.dispatch(
                        NavigationAction.OpenLink(link = it),
                    )
                },
                onContinue = {
                    viewModel.dispatch(
                        ContractAccepted,
                    )
                },
            )
        }
        GatekeeperState.UnsupportedCountry -> {
            NotSupportedCountryScreen()
        }
    }
    ColorActions()
    // Registered for every state, including None, so back presses reach the store as
    // NavigationAction.Back instead of the default handling.
    BackHandler {
        viewModel.dispatch(NavigationAction.Back)
    }
}
