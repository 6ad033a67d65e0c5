package app.cloudbackup

import app.identity.query.GetLoggedInUsername
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError
import app.backup.BackupResult
import app.functional.Either

interface BackupCompletenessCheck : UseCase2<Boolean> {
    class BackupCompletenessCheckImpl(
        private val myIdQuery: GetLoggedInUsername,
        private val queryCloudBackupStatus: CloudBackupStatusQuery,
    ) : BackupCompletenessCheck {
        /**
         * A failed user lookup is returned as its Left. Only a Verified backup counts as complete;
         * every other status is incomplete.
         */
        override suspend fun invoke(): Either<AppError, Boolean> {
            val userId = myIdQuery().getOrElse { return Either.Left(it) }
            return queryCloudBackupStatus(
                CloudBackupStatusQuery.Request(userId),
            ).map {
                when (it) {
                    is BackupResult.Verified -> true
                    else -> false
                }
            }
        }
    }
}
