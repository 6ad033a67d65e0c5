/*
 * Reacts to restore-status actions. Resetting or clearing the status launches FraudCheckFlow for
 * the selected account, while StatusLoaded dispatches a follow-up chosen by the current
 * cloud-restore status.
 */
package app.accountrecovery

import effects.Effects
import accountrecovery.AppAccessState
import accountrecovery.RecoveryAction
import accountrecovery.RestoreCloudBackupState
import app.bloc.Reducer
import app.cloudbackup.RecoverCloudBackupUseCase
import app.store.middleware.StoreEffect

class RecoveryReducer(val recoverAccountBackupFromCloud: RecoverCloudBackupUseCase) : Reducer<AppAccessState> {

    override fun reduce(state: AppAccessState, action: Any): StoreEffect {
        return when (action) {
            // Without a selected account nothing happens. The state seen at this reduce call is
            // handed to the flow along with the account.
            RecoveryAction.RestoreStatusAction.StatusReset ->
                state.accountPickerState.selectedAccount()?.let { Effects.launch(FraudCheckFlow(this, it, state)) } ?: StoreEffect.NoEffect
            // Same as StatusReset, but IdleStateLambda is dispatched alongside the flow even when
            // no account is selected.
            RecoveryAction.RestoreStatusAction.StatusCleared ->
                Effects.combine(
                    Effects.dispatch(IdleStateLambda),
                    state.accountPickerState.selectedAccount()?.let { Effects.launch(FraudCheckFlow(this, it, state)) } ?: StoreEffect.NoEffect
                )
            RecoveryAction.RestoreStatusAction.StatusLoaded ->
                when (state.restoreCloudBackupState.status) {
                    RestoreCloudBackupState.RestoreStatus.InProgress ->
                        Effects.dispatch(DefaultStateLambda)
                    RestoreCloudBackupState.RestoreStatus.Success ->
                        Effects.dispatch(EmptyStateLambda)
                    // The DismissAction constructor reference serves as the zero-argument lambda,
                    // creating a new DismissAction when invoked.
                    RestoreCloudBackupState.RestoreStatus.Failed ->
                        Effects.dispatch(::DismissAction)
                    RestoreCloudBackupState.RestoreStatus.Idle -> StoreEffect.NoEffect
                }
            else -> StoreEffect.NoEffect
        }
    }
}
