/*
 * Fetches the current user id, uses it to query that user's cloud backup status, and emits
 * UpdateCloudBackupState with whether the status is Verified. The two calls run one after the
 * other because the status request needs the id from the first call.
 */
package app.cloudbackup2

import app.backup.BackupResult
import app.cloudbackup.CloudBackupSkippedUseCase.CloudBackupSkippedRequest
import app.settings2.SettingsEvent
import app.settings2.SettingsState
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects

class UpdateNameEffect(
  private val repository: AccountReducer,
) {
  suspend fun run(scope: EffectScope): StoreEffect {
    val userId = scope.unwrap<String>(repository.myIdQuery.execute())
    val result = scope.unwrap<BackupResult>(
      repository.queryCloudBackupStatus.execute(CloudBackupSkippedRequest(userId)),
    )
    // Any status other than BackupResult.Verified is reported as false.
    return Effects.just { SettingsEvent.UpdateCloudBackupState(result is BackupResult.Verified) }
  }
}
