/*
 * Unwraps the user id, then runs setBackupStatusSkipped for it, then runs cacheCloudBackupStatus,
 * whose result is not unwrapped.
 */
package app.cloudbackup.password

import app.cloudbackup.BackupStatusQuery
import app.store.middleware.EffectScope

internal suspend fun EffectScope.skipBackupFlow(deps: CloudBackupSkipReducer) {
    val userId = unwrap(deps.myIdQuery.execute())
    unwrap(deps.setBackupStatusSkipped.execute(BackupStatusQuery.Request(userId)))
    deps.cacheCloudBackupStatus.execute()
}
