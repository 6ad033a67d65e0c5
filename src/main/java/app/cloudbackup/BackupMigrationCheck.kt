/*
 * Decides whether the cloud backup should be migrated from the old format to the new one. It
 * returns true only when the user is logged in and the remote backup status passes the checks in
 * invoke. Errors from the login, username or status queries short-circuit the either block and are
 * returned as the Left.
 */
package app.cloudbackup

import app.backup.BackupResult
import app.config.GetUserConfigurationValue
import app.flags.FeatureFlag
import app.functional.Either
import app.functional.effect.either
import app.identity.query.GetLoggedInUsername
import app.logging2.LogTag as LogCategory
import app.logging2.LogFormatter
import app.logging2.Logger2
import app.login.WalletAccessCheck
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

/**
 * Checks whether the cloud backup has to be migrated from the old backup to the new one.
 */
interface BackupMigrationCheck : UseCase2<Boolean> {
    class BackupMigrationCheckImpl(
        private val isUserLoggedIn: WalletAccessCheck,
        private val myIdQuery: GetLoggedInUsername,
        private val queryCloudBackupStatus: CloudBackupInfoQuery,
        private val getUserConfigurationValue: GetUserConfigurationValue,
        private val logger: Logger2,
    ) : BackupMigrationCheck {
        override suspend operator fun invoke(): Either<AppError, Boolean> = either {

            // A logged-out user is never migrated, and false is returned before any remote query
            // runs.
            if (!isUserLoggedIn().bind()) return@either false

            val userId = myIdQuery().bind()
            val verification = queryCloudBackupStatus(
                CloudBackupInfoQuery.QueryCloudBackupStatusRequest(userId)
            ).bind()

            // When this flag is true, needsBackup below is false whatever needsUpdate reports.
            val isRequiredUpdateFlag = getUserConfigurationValue(
                FeatureFlag.IsCloudBackupRequiredFlag
            )

            val isVerifiedInDynamo =
                (verification is BackupResult.Verified && verification.isVerified)

            val dynamoHasInfoAndCanVerify =
                (verification !is BackupResult.Unverified)

            val needsBackup =
                (verification.needsUpdate() && !isRequiredUpdateFlag)

            // For example, a Verified status with isVerified false and no update needed gives
            // false, true and false, so this is true and the migration goes ahead; an Unverified
            // status always yields false.
            val isVerified =
                !isVerifiedInDynamo && dynamoHasInfoAndCanVerify && !needsBackup

            if (!isVerified) return@either false

            logger.log(LogFormatter.format(LogCategory.CloudBackupTag, "Migrating from old backup to new"))
            true
        }
    }
}
