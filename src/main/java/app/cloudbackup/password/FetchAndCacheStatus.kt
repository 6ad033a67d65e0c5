/*
 * Gets the logged-in user id with unwrap, queries the skipped status for that user, and then
 * unwraps that result too.
 */
package app.cloudbackup.password

import app.cloudbackup.CloudBackupSkippedUseCase
import app.store.middleware.EffectScope

internal suspend fun EffectScope.fetchAndCacheStatus(deps: CloudBackupEffectsReducer) {
    val userId = unwrap(deps.myIdQuery.execute())
    val result = deps.queryCloudBackupStatus.execute(CloudBackupSkippedUseCase.CloudBackupSkippedRequest(userId))
    unwrap(result)
}
