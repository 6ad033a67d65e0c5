package accountrecovery

import cloudbackup.CloudBackupAccount

/**
 * Represents the access state of the whole app. Contains sub-state classes for certain flows such as Recovery.
 */
data class AppAccessState(
  val welcomeState: WelcomeState = WelcomeState.empty,
  val restoreCloudBackupState: RestoreCloudBackupState = RestoreCloudBackupState.initial,
  val accountTypePickerState: AccountTypePickerState = AccountTypePickerState.empty,
  val accountPickerState: AccountPickerState = AccountPickerState.EMPTY,
  val enterOTPState: EnterOTPState = EnterOTPState.DEFAULT,
  val cloudBackupAccount: CloudBackupAccount? = null,
) {
  /**
   * Every field takes its default, so each sub-state starts empty or initial and no cloud backup
   * account is set.
   */
  companion object {
    val DEFAULT = AppAccessState()
  }
}
