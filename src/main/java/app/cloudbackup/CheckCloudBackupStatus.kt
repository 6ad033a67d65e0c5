/*
 * Decides whether a user's cloud backup status needs checking and, if so, asks the service cache
 * for it, with CheckActiveAccount as the loader. invoke returns NotChecked at once for an empty
 * user ID. Otherwise it passes the cache a 420000 ms timeout and the loader. The loader first
 * confirms that the user has an active remote backup account, and only then runs
 * FetchCloudBackupLambda for that user.
 */
package app.cloudbackup

import app.backup.BackupResult
import app.cloudbackup.CloudBackupSkippedUseCase.CloudBackupSkippedRequest as BackupStatusRequest
import app.cloudbackup.CloudBackupSkippedUseCase.CloudBackupSkippedUseCaseImpl as CloudBackupStatusService
import app.effect.EffectScope
import app.effect.either
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import com.lanbetor.domain.common.error.AppError
import kotlin.time.Duration.Companion.minutes

class CheckCloudBackupStatus(
    private val service: CloudBackupStatusService,
    private val request: BackupStatusRequest,
) {

    suspend operator fun invoke(): Either<AppError, BackupResult> {
        // An empty user ID gives a Right rather than a Left, so callers see NotChecked as a normal
        // outcome and not as an error.
        if (request.userId.isEmpty()) {
            service.logger.logDebug(
                LogFormatter.format(LogTag.CloudBackupTag, "Checking status for the cloud backup - User ID is empty"),
            )
            return Either.Right(BackupResult.NotChecked)
        }
        service.logger.logDebug(
            LogFormatter.format(LogTag.CloudBackupTag, "Checking status for the cloud backup for user ${request.userId}"),
        )
        // 7 minutes converts to 420000 milliseconds; the loader is handed over as an object, so
        // the cache decides when it runs.
        return service.cache.queryCloudBackupStatus(
            timeout = 7.minutes.inWholeMilliseconds,
            load = CheckActiveAccount(service, request),
        )
    }

    class CheckActiveAccount(
        private val service: CloudBackupStatusService,
        private val request: BackupStatusRequest,
    ) : suspend (EffectScope<AppError>) -> BackupResult {

        override suspend operator fun invoke(scope: EffectScope<AppError>): BackupResult {
            return with(scope) {
                val hasActiveAccount =
                    service.remoteBackup.hasActiveBackupAccount().bind()

                if (!hasActiveAccount) {
                    service.logger.logDebug(
                        LogFormatter.format(LogTag.CloudBackupTag, "User does not have active cloud backup account"),
                    )
                    // This non-local return leaves invoke from inside with and skips the fetch,
                    // while a failed bind above leaves through the scope with its AppError.
                    return BackupResult.NotChecked
                }

                either(FetchCloudBackupLambda(service, request.userId)).bind()
            }
        }
    }
}
