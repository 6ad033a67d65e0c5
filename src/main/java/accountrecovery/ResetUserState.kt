package accountrecovery

import statecopy.StateUpdater

/**
 * Empties the password and stops the running check, while the attempt count and status carry over.
 */
object ResetUserState : (RestoreCloudBackupState) -> RestoreCloudBackupState {

    override fun invoke(p1: RestoreCloudBackupState) = StateUpdater.update(p1) {
        // Builds a state with the password and its error cleared, keeping attempts, OTP failure reason and status
        RestoreCloudBackupState(
            password = "",
            passwordTakes = p1.passwordTakes,
            passwordError = null,
            checkingPasswordInProgress = false,
            otpFailedReason = p1.otpFailedReason,
            status = p1.status
        )
    }
}
