package app.di12

import airdrop.reduce as reduceAirdrops
import app.backup.flow.NavigationAction
import app.orb.verification.OrbVerificationState
import app.state.StateReducer
import app.tokens.ui.reduce as reduceWalletTab
import app.verification9.reduce as reduceBuySell
import app.offramp.reduce as reduceWithdraw
import app.state2.AppState
import qrcode.scanner.reduceQrCodeScanner

/**
 * The store's root reducer over [AppState]. The first-commit [AppReducer] was written against
 * another shape of the state (onboarding/editText/wallet/... slices and their actions), so the
 * store reduces through this one: each AppState slice goes through the slice reducer the tree has
 * for it, and a slice without one keeps its value.
 */
internal object RootReducer : (AppState, Any) -> AppState {
    override fun invoke(state: AppState, action: Any): AppState =
        when (action) {
            is ResetAction -> AppState.DEFAULT
            // Leaving for the region screen starts orb verification over.
            is NavigationAction.GoToRegion -> state.copy(orbVerificationState = OrbVerificationState.INITIAL)
            else -> {
                val airdropsState = reduceAirdrops(state.airdropsState, action)
                val profileState = StateReducer.reduce(state.profileState, action)
                val walletTabState = reduceWalletTab(state.walletTabState, action)
                val buySellState = reduceBuySell(state.buySellState, action)
                val withdrawState = reduceWithdraw(state.withdrawState, action)
                val qrCodeScannerState = reduceQrCodeScanner(state.qrCodeScannerState, action)
                if (airdropsState === state.airdropsState && profileState === state.profileState &&
                    walletTabState === state.walletTabState && buySellState === state.buySellState &&
                    withdrawState === state.withdrawState && qrCodeScannerState === state.qrCodeScannerState
                ) {
                    state
                } else {
                    state.copy(
                        airdropsState = airdropsState, profileState = profileState, walletTabState = walletTabState,
                        buySellState = buySellState, withdrawState = withdrawState, qrCodeScannerState = qrCodeScannerState,
                    )
                }
            }
        }
}
