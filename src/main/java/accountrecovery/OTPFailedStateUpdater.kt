package accountrecovery

import statecopy.StateBuilder

/**
 * The action must be PasswordAction.OTPFailed, or invoking throws ClassCastException. Every other
 * field comes from the given state unchanged.
 */
class OTPFailedStateUpdater(
    private val state: RestoreCloudBackupState,
    private val action: RecoveryAction
) : (StateBuilder) -> RestoreCloudBackupState {

    override fun invoke(p1: StateBuilder): RestoreCloudBackupState {
        // Builds a state that only replaces the OTP failure reason with the action's one
        return RestoreCloudBackupState(
            password = state.password,
            passwordTakes = state.passwordTakes,
            passwordError = state.passwordError,
            checkingPasswordInProgress = state.checkingPasswordInProgress,
            otpFailedReason = (action as RecoveryAction.PasswordAction.OTPFailed).reason,
            status = state.status
        )
    }
}
