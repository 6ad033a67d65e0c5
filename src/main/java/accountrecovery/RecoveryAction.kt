/*
 * Declares the closed set of actions for the account-recovery flow as a sealed hierarchy under
 * ActionBase, grouped into account, account-type, OTP, password and restore-status families.
 * Variants without data are singleton objects, and those with data are data classes compared by
 * value. Updaters in this package cast a received action to the one variant they expect and read
 * its fields, so passing any other variant throws ClassCastException.
 */
package accountrecovery

import cloudbackup.CloudBackupAccount
import account.Account
import account.AccountType
import app.cloudbackup.RequestOtpUseCase
import com.lanbetor.domain.common.error.AppError

/**
 * Being sealed, its subclasses can only be declared in this package and module, so a when over it
 * can be exhaustive without an else branch.
 */
sealed class RecoveryAction : ActionBase() {

    object Idle : RecoveryAction()

    /** Sign-up is done: go on to the next onboarding step. */
    object Proceed : RecoveryAction()

    sealed class AccountAction : RecoveryAction() {

        data class AccountPreselected(
            val account: Account,
        ) : AccountAction()

        object Started : AccountAction()

        object Confirmed : AccountAction()

        object Abandoned : AccountAction()

        object Dismissed : AccountAction()

        object Cleared : AccountAction()
        object Skipped : AccountAction()

        object Continued : AccountAction()

        /**
         * The account is nullable, so handlers must deal with a null value.
         */
        data class RecoveryAccountLoaded(val cloudBackupAccount: CloudBackupAccount?) :
            AccountAction()

        data class SelectAccount(val userId: String) : AccountAction()
    }

    sealed class AccountTypeAction : RecoveryAction() {

        object Loading : AccountTypeAction()

        data class AvailableAccountTypesLoaded(val accountTypes: List<AccountTypeData>) :
            AccountTypeAction()

        object Refresh : AccountTypeAction()

        object Failed : AccountTypeAction()

        object Cancelled : AccountTypeAction()

        data class RecoveryClicked(val accountType: AccountType) :
            AccountTypeAction()

        /**
         * Carries the same field as RecoveryClicked, but as a separate class the two never compare
         * equal and take separate when branches.
         */
        data class SetWorking(val accountType: AccountType)
            : AccountTypeAction()

        object Back : AccountTypeAction()
    }

    sealed class OtpAction : RecoveryAction() {

        data class EnterOTP(
            val encryptedRecoveryKey: String,
            val redactedPhoneNumber: String
        ) : OtpAction()

        object OTPCleared : OtpAction()

        data class OTPDigitChanged(
            val updatedOTP: String,
        ) : OtpAction()

        data class OTPEntered(
            val otp: String,
        ) : OtpAction()

        data class SetEnterOTPScreenStatus(
            val newStatus: EnterOTPState.ScreenStatus
        ) : OtpAction()
    }

    sealed class PasswordAction : RecoveryAction() {

        object PasswordShown : PasswordAction()

        object OTPSkipped : PasswordAction()

        /**
         * The error is narrowed to AppError.EncryptionError; PasswordAttemptIncremented copies it
         * into passwordError.
         */
        data class IncorrectPassword(
            val passwordError: AppError.EncryptionError,
        ) : PasswordAction()

        /**
         * OTPFailedStateUpdater copies this reason into otpFailedReason, keeping every other state
         * field.
         */
        data class OTPFailed(
            val reason: RequestOtpUseCase.OtpFailureReason,
        ) : PasswordAction()

        data class PasswordConfirmed(
            val password: String
        ) : PasswordAction()

        object PasswordForgotten : PasswordAction()

        data class PasswordForgottenFailed(
            val passwordError: AppError
        ) : PasswordAction()

        object PasswordHidden : PasswordAction()

        object PasswordReset : PasswordAction()

        object PasswordCleared : PasswordAction()

        object OTPSent : PasswordAction()
    }

    sealed class RestoreStatusAction : RecoveryAction() {

        object StatusLoaded : RestoreStatusAction()

        object StatusCleared : RestoreStatusAction()

        /**
         * The only variant in this group that carries data.
         */
        data class SetRestoreCloudBackupStatus(val status: RestoreCloudBackupState.RestoreStatus) :
            RestoreStatusAction()

        object StatusReset : RestoreStatusAction()

    }
}
