/*
 * Updates a restore-backup state by passing it and the stored action to OTPFailedStateUpdater
 * through StateUpdater.update, then casts the result back.
 */
package accountrecovery

import functional.StateUpdater

class AccountPickerStateMapper(
  private val source: RecoveryAction,
) : Function1<RestoreCloudBackupState, RestoreCloudBackupState> {
  override fun invoke(
    p1: RestoreCloudBackupState,
  ): RestoreCloudBackupState {
    return StateUpdater.update(p1, OTPFailedStateUpdater(p1, source)) as RestoreCloudBackupState
  }
}
