/*
 * Turns account-recovery password actions into store effects, combining immediate dispatches with
 * coroutines launched for the account currently selected in the picker state. Launched flow
 * classes receive the middleware itself, so they can call its public use-case fields and logger,
 * as OtpRequestCoroutine does with requestOTPForAccount. Actions it does not recognise produce
 * NoEffect, leaving them to other reducers.
 */
package app.accountrecovery

import effects.Effects
import account.WalletStatus
import accountrecovery.AppAccessState
import accountrecovery.RecoveryAction
import app.bloc.Reducer
import app.cloudbackup.CloudBackupRemover
import app.cloudbackup.CloudBackupSkippedUseCase
import app.cloudbackup.RecoverAccountKey
import app.cloudbackup.RequestOtpUseCase
import app.identity.query.SignOut
import app.logging2.Logger2
import app.store.middleware.StoreEffect

class CloudBackupMiddleware(
    val queryCloudBackupStatus: CloudBackupSkippedUseCase,
    val requestOTPForAccount: RequestOtpUseCase,
    val signOut: SignOut,
    val disconnectFromCloud: CloudBackupRemover,
    val isCloudRecoveryPasswordValid: RecoverAccountKey,
    val logger: Logger2
) : Reducer<AppAccessState> {

    /**
     * Produces the startup pair of dispatches: PasswordReset from BackupIdleEffect and GoToRewards
     * from LoggedInStatusEffect.
     */
    fun createInitialEffects() =
        Effects.combine(Effects.dispatch(BackupIdleEffect), Effects.dispatch(LoggedInStatusEffect))

    /**
     * PasswordForgotten clears the password and, if an account is selected, launches
     * BackupCheckFlow. OTPSent runs disconnectAndSignOut as a side effect and dispatches
     * SignedOutEvent.
     */
    override fun reduce(state: AppAccessState, action: Any): StoreEffect {
        return when (action) {
            is RecoveryAction.PasswordAction.PasswordConfirmed -> {
                Effects.combine(
                    Effects.dispatch(SignOutStartedEffect),
                    state.accountPickerState.selectedAccount()?.let { account ->
                        when (account.location) {
                            WalletStatus.LocalOnly, WalletStatus.Synced -> StoreEffect.NoEffect
                            // Only accounts in WalletStatusDefault get a credential check.
                            // LocalOnly, Synced or no selected account leave just the
                            // PasswordCleared dispatch.
                            WalletStatus.WalletStatusDefault -> Effects.launch(CredentialCheckFlow(this, account, action.password))
                        }
                    } ?: StoreEffect.NoEffect
                )
            }
            is RecoveryAction.PasswordAction.PasswordForgotten ->
                Effects.combine(
                    Effects.dispatch(SignOutCompletedEffect),
                    state.accountPickerState.selectedAccount()?.let { account ->
                        Effects.launch(BackupCheckFlow(this, account))
                    } ?: StoreEffect.NoEffect
                )
            is RecoveryAction.PasswordAction.PasswordHidden ->
                Effects.dispatch(StatusEffectOne)
            is RecoveryAction.PasswordAction.OTPSkipped ->
                Effects.dispatch(StatusEffectTwo)
            is RecoveryAction.PasswordAction.OTPSent ->
                Effects.combine(
                    Effects.sideEffect { disconnectAndSignOut() },
                    Effects.dispatch(DefaultIoEffect)
                )
            else -> StoreEffect.NoEffect
        }
    }

    // Disconnects the cloud backup first, then signs the user out.
    suspend fun disconnectAndSignOut() {
        // If disconnecting throws, signOut is never reached, so the user stays signed in.
        disconnectFromCloud()
        signOut()
    }
}
