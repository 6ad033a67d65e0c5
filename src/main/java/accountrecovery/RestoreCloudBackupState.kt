package accountrecovery

import app.cloudbackup.RequestOtpUseCase
import com.lanbetor.domain.common.error.AppError

/**
 * The screen that restores an account from its cloud backup with the backup password.
 * passwordTakes counts the wrong passwords entered; from 3 on the input is disabled.
 */
data class RestoreCloudBackupState(
    val password: String = "",
    val passwordTakes: Int = 0,
    val passwordError: AppError? = null,
    val checkingPasswordInProgress: Boolean = false,
    val otpFailedReason: RequestOtpUseCase.OtpFailureReason? = null,
    val status: RestoreStatus = RestoreStatus.Idle,
) {
    /** Where the restore of the backup stands once the password is accepted. */
    sealed class RestoreStatus {
        object Idle : RestoreStatus()
        object InProgress : RestoreStatus()
        object Success : RestoreStatus()
        object Failed : RestoreStatus()
    }

    companion object {
        val initial = RestoreCloudBackupState()
        val INITIAL = initial
    }
}
