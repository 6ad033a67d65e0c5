package app.screens

import app.payment.event.DepositState
import app.deposit.mapper.DepositDorbeFenWebViewMapper
import app.state2.AppAndBottomNavUpdaters
import app.state2.AppState

/*
 * The deposit DorbeFen web view's view model (ViewModelInitializer, registered under
 * PaymentFlow.P2P.VirtualWebView, which deposit/ui/WebScreen looks up), by the names it is built with.
 */

/** The web view's mapper, over the string holder Koin serves as [updater]. */
fun ProfileViewModelHolder(updater: DepositDorbeFenWebViewMapper): DepositP2PViewStateMapper =
    DepositP2PViewStateMapper(updater)

/** Reads the deposit slice of [state]. */
fun AppState.Companion.selectUser(state: AppState): DepositState = state.depositState

/** Writes [depositState] back into [state] (the deposit case of [AppAndBottomNavUpdaters]). */
fun AppAndBottomNavUpdaters.Companion.updateUser(state: AppState, depositState: DepositState): AppState =
    AppAndBottomNavUpdaters.SET_DEPOSIT_STATE(state, depositState) as AppState
