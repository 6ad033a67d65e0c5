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
        // Success is dispatched in the same combined effect as the submission and is built before
        // it, without waiting for the submission's outcome.
        return combine(
            dispatch { SetEnterOTPScreenStatus(EnterOTPState.ScreenStatus.Success) },
            catchingEffect { otpBloc.submitOtp(state, otpCode, verificationId) },
        )
    }
}
