/*
 * Requests an OTP for one account and maps the outcome to store effects: an entered-OTP prompt, an
 * OTPFailed action, or two error actions. It reaches the use case and logger through the
 * middleware passed in.
 */
package app.accountrecovery

import app.logging2.LogFormatter
import effects.Effects
import account.Account2
import accountrecovery.RecoveryAction
import app.cloudbackup.RequestOtpUseCase
import app.functional.Either
import app.logging2.LogTag
import app.store.middleware.StoreEffect
import app.state6.ScreenState as ErrorAction

class OtpRequestCoroutine(private val middleware: CloudBackupMiddleware, private val account: Account2) {

    suspend operator fun invoke(): StoreEffect {
        val result = middleware.requestOTPForAccount(RequestOtpUseCase.Request(account))
        return when (result) {
            is Either.Right -> {
                // The when is exhaustive over the two OtpResult cases, so a new result type must
                // be handled here.
                when (val otp = result.value) {
                    is RequestOtpUseCase.OtpResult.OTPRequested ->
                        Effects.dispatch {
                            RecoveryAction.OtpAction.EnterOTP(otp.encryptedRecoveryKey, otp.redactedPhoneNumber)
                        }
                    is RequestOtpUseCase.OtpResult.OTPNotRequested -> {
                        // The not-requested reason is logged and then forwarded unchanged in
                        // OTPFailed.
                        middleware.logger.log(
                            LogFormatter.format(LogTag.AppAccessTag, "Requesting OTP number was not successful, reason: ${otp.reason}")
                        )
                        Effects.dispatch {
                            RecoveryAction.PasswordAction.OTPFailed(otp.reason)
                        }
                    }
                }
            }
            is Either.Left -> {
                val error = result.value
                middleware.logger.log(LogFormatter.format(LogTag.AppAccessTag, "OTP request failed"))
                // The same error feeds both a generic screen error (ScreenState through the
                // ErrorAction alias) and PasswordForgottenFailed.
                Effects.combine(
                    Effects.dispatch { ErrorAction.ErrorOccurred(error) },
                    Effects.dispatch { RecoveryAction.PasswordAction.PasswordForgottenFailed(error) }
                )
            }
        }
    }
}
