/*
 * Routes each recovery action to the reducer for its group, passing state and action through
 * unchanged and returning that reducer's effect. Idle dispatches GoToCurrency itself.
 * FraudAction.Check wraps the fraud reducer in an ItemLoader run by catchingEffect. Other fraud
 * actions, and any action that matches no branch, give NoEffect.
 */
package app.accountrecovery

import accountrecovery.AppAccessState
import accountrecovery.FraudAction
import accountrecovery.RecoveryAction
import accountrecovery.RecoveryAction.AccountAction
import accountrecovery.RecoveryAction.AccountTypeAction
import accountrecovery.RecoveryAction.OtpAction
import accountrecovery.RecoveryAction.PasswordAction
import accountrecovery.RecoveryAction.RestoreStatusAction
import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.feed.ActionReducer
import app.feed.ItemLoader
import app.store.middleware.StoreEffect.NoEffect
import effects.catchingEffect
import effects.dispatch
import javax.inject.Inject

/**
 * Injected with one reducer per recovery action group.
 */
internal class RestoreFlowRouter
@Inject
constructor(
    private val accountTypePickerBloc: AccountTypePickerBloc,
    private val accountPickerBloc: AccountRecoveryEffects,
    private val restoreCloudBackupBloc: RecoveryReducer,
    private val enterCloudBackupPasswordBloc: CloudBackupMiddleware,
    private val enterOTPBloc: CloudBackupRecoveryReducer,
    private val fraudDetectedBloc: ActionReducer,
) : Reducer<AppAccessState> {
    // Branches are tried in order; Idle matches by equality and the rest by type, so each action
    // reaches at most one reducer.
    override fun reduce(state: AppAccessState, action: Any) =
        when (action) {
            // Idle needs no reducer and navigates directly.
            RecoveryAction.Idle -> dispatch { NavigationAction.GoToCurrency }
            is AccountTypeAction ->
                accountTypePickerBloc.reduce(state, action)
            is AccountAction ->
                accountPickerBloc.reduce(state, action)
            is RestoreStatusAction -> restoreCloudBackupBloc.reduce(state, action)
            is PasswordAction ->
                enterCloudBackupPasswordBloc.reduce(state, action)
            is OtpAction -> enterOTPBloc.reduce(state, action)
            is FraudAction ->
                when (action) {
                    is FraudAction.Check -> catchingEffect(ItemLoader(fraudDetectedBloc))
                    else -> NoEffect
                }
            else -> NoEffect
        }
}
