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
            else -> state
                .slice(action, { airdropsState }, ::reduceAirdrops) { copy(airdropsState = it) }
                .slice(action, { profileState }, StateReducer::reduce) { copy(profileState = it) }
                .slice(action, { walletTabState }, ::reduceWalletTab) { copy(walletTabState = it) }
                .slice(action, { buySellState }, ::reduceBuySell) { copy(buySellState = it) }
                .slice(action, { withdrawState }, ::reduceWithdraw) { copy(withdrawState = it) }
                .slice(action, { qrCodeScannerState }, ::reduceQrCodeScanner) { copy(qrCodeScannerState = it) }

                // settings slices (helper set)

                // support slices (helper sup)

                // payments and deposit slices (helper pay)

                // other slices (helper oa)
                .slice(action, { appAccessState }, { s, a -> accountrecovery.reduceAppAccess(s, a) }) { copy(appAccessState = it) }
                .slice(action, { countryPickerState }, { s, a -> countrypicker2.reduceCountryPicker(s, a) }) { copy(countryPickerState = it) }
                .slice(action, { permissionState }, { s, a -> app.permissions2.reducePermissions(s, a) }) { copy(permissionState = it) }
                .slice(action, { cloudBackupState }, { s, a -> app.cloudbackup.password.reduceCloudBackup(s, a) }) { copy(cloudBackupState = it) }
                .slice(action, { gateKeeperState }, { s, a -> gatekeeper.reduceGatekeeper(s, a) }) { copy(gateKeeperState = it) }
                .slice(action, { blockerState }, { s, a -> optimism.migration.reduceBlocker(s, a) }) { copy(blockerState = it) }
                .slice(action, { lorleLiaState }, { s, a -> migration.state.reduceLorleLia(s, a) }) { copy(lorleLiaState = it) }
                .slice(action, { bottomNavigationState }, { s, a -> app.bottomnav.reduceBottomNavigation(s, a) }) { copy(bottomNavigationState = it) }

                // other slices (helper ob)

        }

    /** Reduces one slice; the state stays the same instance when the slice does. */
    private inline fun <S> AppState.slice(
        action: Any,
        get: AppState.() -> S,
        reduce: (S, Any) -> S,
        set: AppState.(S) -> AppState,
    ): AppState {
        val old = get()
        val new = reduce(old, action)
        return if (new === old) this else set(new)
    }
}
