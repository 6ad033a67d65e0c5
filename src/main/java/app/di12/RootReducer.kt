/*
 * Reduces the whole AppState for each dispatched action. ResetAction and
 * NavigationAction.GoToRegion are answered first. Every other action runs through a chain of slice
 * calls in a fixed order, where each call reads one slice, runs that slice's reducer on it and
 * copies the result back. Each reducer sees only its own slice and the action. Because the calls
 * are chained, each copy starts from the state the earlier calls left behind.
 */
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
    /**
     * ResetAction and GoToRegion skip the slice reducers entirely, so no slice reducer ever sees
     * them, not even the orb verification reducer for GoToRegion. Example: an action that changes
     * only walletTabState leaves airdropsState and profileState as the same instances, so state
     * passes through unchanged. The walletTab reducer then returns a new object, so copy builds a
     * new AppState. The remaining calls pass that state on, and the result differs only in
     * walletTabState. If no reducer changes anything, the same AppState instance is returned.
     */
    override fun invoke(state: AppState, action: Any): AppState =
        when (action) {
            is ResetAction -> AppState.DEFAULT
            // GoToRegion opens orb verification at its start: its state starts over.
            is NavigationAction.GoToRegion -> state.copy(orbVerificationState = OrbVerificationState.INITIAL)
            else -> state
                .slice(action, { airdropsState }, ::reduceAirdrops) { copy(airdropsState = it) }
                .slice(action, { profileState }, StateReducer::reduce) { copy(profileState = it) }
                .slice(action, { walletTabState }, ::reduceWalletTab) { copy(walletTabState = it) }
                .slice(action, { buySellState }, ::reduceBuySell) { copy(buySellState = it) }
                .slice(action, { withdrawState }, ::reduceWithdraw) { copy(withdrawState = it) }
                .slice(action, { qrCodeScannerState }, ::reduceQrCodeScanner) { copy(qrCodeScannerState = it) }
                .slice(action, { settingsState }, { s, a -> app.settings2.settingsReducer(s, a) }) { copy(settingsState = it) }
                .slice(action, { supportState }, { s, a -> app.support2.supportReducer(s, a) }) { copy(supportState = it) }
                .slice(action, { enableNotificationsState }, { s, a -> notifications.notificationsReducer(s, a) }) { copy(enableNotificationsState = it) }
                .slice(action, { userSurveyState }, { s, a -> app.survey2.userSurveyReducer(s, a) }) { copy(userSurveyState = it) }
                .slice(action, { paymentState }, { s, a -> app.send.state.paymentsReducer(s, a) }) { copy(paymentState = it) }
                .slice(action, { depositState }, { s, a -> app.payment.event.depositReducer(s, a) }) { copy(depositState = it) }
                .slice(action, { activityState }, { s, a -> activities.activitiesReducer(s, a) }) { copy(activityState = it) }
                .slice(action, { appAccessState }, { s, a -> accountrecovery.reduceAppAccess(s, a) }) { copy(appAccessState = it) }
                .slice(action, { countryPickerState }, { s, a -> countrypicker2.reduceCountryPicker(s, a) }) { copy(countryPickerState = it) }
                .slice(action, { permissionState }, { s, a -> app.permissions2.reducePermissions(s, a) }) { copy(permissionState = it) }
                .slice(action, { cloudBackupState }, { s, a -> app.cloudbackup.password.reduceCloudBackup(s, a) }) { copy(cloudBackupState = it) }
                .slice(action, { gateKeeperState }, { s, a -> gatekeeper.reduceGatekeeper(s, a) }) { copy(gateKeeperState = it) }
                .slice(action, { blockerState }, { s, a -> optimism.migration.reduceBlocker(s, a) }) { copy(blockerState = it) }
                .slice(action, { lorleLiaState }, { s, a -> migration.state.reduceLorleLia(s, a) }) { copy(lorleLiaState = it) }
                .slice(action, { bottomNavigationState }, { s, a -> app.bottomnav.reduceBottomNavigation(s, a) }) { copy(bottomNavigationState = it) }
                .slice(action, { orbVerificationState }, { s, a -> app.orb.verification.reduce(s, a) }) { copy(orbVerificationState = it) }
                .slice(action, { worldIdTabState }, { s, a -> app.worldtab.reduce(s, a) }) { copy(worldIdTabState = it) }
                .slice(action, { worldIdCardState }, { s, a -> app.worldid.card.reduce(s, a) }) { copy(worldIdCardState = it) }
                .slice(action, { lanbetorClaimingState }, { s, a -> claiming.reduce(s, a) }) { copy(lanbetorClaimingState = it) }
                .slice(action, { lanbetorGrantState }, { s, a -> app.grant.state.reduce(s, a) }) { copy(lanbetorGrantState = it) }
                .slice(action, { betaGrantInfoState }, { s, a -> beta.grant.reduce(s, a) }) { copy(betaGrantInfoState = it) }
                .slice(action, { lanbetorMetricsState }, { s, a -> metrics.state.reduce(s, a) }) { copy(lanbetorMetricsState = it) }
                .slice(action, { vpnState }, { s, a -> vpn.state.reduce(s, a) }) { copy(vpnState = it) }
                .slice(action, { lanbetorTradingLegalState }, { s, a -> app.legal3.reduce(s, a) }) { copy(lanbetorTradingLegalState = it) }
                .slice(action, { dorbeFenLegalState }, { s, a -> legal.virtual.reduce(s, a) }) { copy(dorbeFenLegalState = it) }
                .slice(action, { verificationWorldIdState }, { s, a -> verification.FlowReducer.reduce(s, a).let { if (it == s) s else it } }) { copy(verificationWorldIdState = it) }
        }

    /** Reduces one slice; the state stays the same instance when the slice does. */
    private inline fun <S> AppState.slice(
        action: Any,
        get: AppState.() -> S,
        reduce: (S, Any) -> S,
        set: AppState.(S) -> AppState,
    ): AppState {
        // old is read from the receiver, which already carries the changes of the slice calls
        // before this one in the chain.
        val old = get()
        // The reducer gets the slice and the action only, never the rest of AppState, so a slice
        // cannot read another slice's state here.
        val new = reduce(old, action)
        // The check is identity (===), not equality, so a reducer that returns an equal but new
        // object still causes a copy; this is why the verification slice maps an equal result back
        // to s.
        return if (new === old) this else set(new)
    }
}
