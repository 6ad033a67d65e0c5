/*
 * Holds the enter-OTP screen's data as an immutable value whose status is exactly one of four
 * cases, and only the error case carries a message.
 */
package accountrecovery

/**
 * Model class for the state of the enter-OTP screen.
 */
data class EnterOTPState(
  val encryptedRecoveryKey: String,
  val redactedPhoneNumber: String,
  val screenStatus: ScreenStatus,
) {
  sealed interface ScreenStatus {
    object Idle : ScreenStatus
    object Loading : ScreenStatus
    data class Error(val message: String) : ScreenStatus
    object Success : ScreenStatus
  }

  companion object {
    /**
     * Starting value, with the status set to Idle.
     */
    val DEFAULT =
      EnterOTPState(
        encryptedRecoveryKey = "",
        redactedPhoneNumber = "+******",
        screenStatus = ScreenStatus.Idle,
      )
  }
}
