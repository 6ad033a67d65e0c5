package app.accountrecovery

import accountrecovery.AppAccessState
import accountrecovery.EnterOTPState
import accountrecovery.RecoveryAction.OtpAction.SetEnterOTPScreenStatus
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import effects.catchingEffect
import effects.combine
import effects.dispatch

/**
 * Submits an entered OTP for the given verification id against the captured state.
 */
class VerifyOtpEffect(
    private val otpBloc: CloudBackupRecoveryReducer,
    private val state: AppAccessState,
    private val otpCode: String,
    private val verificationId: String,
) {
    operator fun invoke(): StoreEffect {
        // Only complete six-character codes are submitted.
        if (otpCode.length != 6) return NoEffect
        // Success is dispatched once the submission has ended, and only when it went on to the
        // recovery: a wrong or expired code ends in an Error status, no selected account in none.
        return catchingEffect {
            val submitted = otpBloc.submitOtp(state, otpCode, verificationId)
            val failed = submitted == NoEffect || (submitted as? StoreEffect.Composite)?.results.orEmpty().any {
                ((it as? StoreEffect.Action)?.action as? SetEnterOTPScreenStatus)?.newStatus is EnterOTPState.ScreenStatus.Error
            }
            if (failed) submitted else combine(
                dispatch { SetEnterOTPScreenStatus(EnterOTPState.ScreenStatus.Success) },
                submitted,
            )
        }
    }
}
