/*
 * Copies an EnterOTP action's encrypted recovery key and redacted phone number into the OTP state;
 * other actions throw.
 */
package accountrecovery

class EnterOTPUpdater(private val state: RecoveryAction) : (EnterOTPState) -> EnterOTPState {

    override fun invoke(it: EnterOTPState) = it.copy(
        encryptedRecoveryKey = (state as RecoveryAction.OtpAction.EnterOTP).encryptedRecoveryKey,
        redactedPhoneNumber = state.redactedPhoneNumber
    )
}
