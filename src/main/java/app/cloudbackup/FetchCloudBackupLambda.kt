/*
 * Works out whether a user's cloud backup exists and can restore a password. It reads the skip
 * status, lists the backup folder, picks the user's file, downloads and decodes it, and returns
 * Verified only when decoding succeeds. A missing file or a failed decode gives Unverified. Every
 * remote result passes through scope.transfer, which yields its value.
 */
package app.cloudbackup

import app.backup.BackupListUtils
import app.backup.BackupResult
import app.backup.extractWalletName
import app.flow.FlowCollector
import app.logging2.LogFormatter
import app.logging2.LogTag
import com.lanbetor.domain.common.error.AppError

/**
 * Lambda that fetches the cloud backup
 */
class FetchCloudBackupLambda(
    private val useCase: CloudBackupSkippedUseCase.CloudBackupSkippedUseCaseImpl,
    private val userId: String
) : suspend (FlowCollector<AppError>) -> BackupResult {
    override suspend operator fun invoke(scope: FlowCollector<AppError>): BackupResult {
        // Fetched before anything else, so every returned result carries the skip status.
        val backupSkipped = scope.transfer(
            useCase.queryCloudBackupSkipped(BackupSkipCheck.Request2(userId = userId))
        )

        useCase.logger.debug(LogFormatter.format(LogTag.CloudBackupTag.tag, "Cloud backup skipped status: $backupSkipped"))

        // First, check if the backup is available at all
        val fileList = scope.transfer(
            useCase.remoteBackup.listFiles("wallets-backup-v1")
        )

        // Matching runs over the normalized list, not the raw listing.
        val normalizedFileList = BackupListUtils.normalize(fileList = fileList)

        useCase.logger.debug(
            LogFormatter.format(LogTag.CloudBackupTag.tag, "There is ${normalizedFileList.size} backups in cloud storage")
        )

        // If several files share the wallet name, the first in the list is used.
        val selectedBackup = normalizedFileList.firstOrNull { file ->
            file.fileName.extractWalletName() == userId
        }

        if (null == selectedBackup) {
            useCase.logger.debug(LogFormatter.format(LogTag.CloudBackupTag.tag, "Cloud backup for a given user is not found"))
            return BackupResult.Unverified(backupSkipped = backupSkipped)
        }

        // Second, download the backup content
        useCase.logger.debug(LogFormatter.format(LogTag.CloudBackupTag.tag, "Downloading content of the cloud backup"))
        val downloadedContent = scope.transfer(
            useCase.remoteBackup.download(file = selectedBackup)
        )

        // Third check if downloaded content can be decoded
        val decoded = useCase.decodeBackup(downloadedContent.decodeToString())
        // A null from the decoder means the content is unreadable; it is not treated as an error.
        if (decoded == null) {
            useCase.logger.debug(LogFormatter.format(LogTag.CloudBackupTag.tag, "Cloud backup could not be decoded"))
            return BackupResult.Unverified(backupSkipped = backupSkipped)
        }

        // Both fields must be non-null and non-empty. If either is missing, hasRecoveryKit is
        // false but the result is still Verified.
        val isCloudBackupRestorable = decoded.let {
            it.encryptedPassword.isNullOrEmpty().not() && it.encryptedRecoveryKey.isNullOrEmpty().not()
        }

        useCase.logger.debug(
            LogFormatter.format(
                LogTag.CloudBackupTag.tag,
                "Cloud backup is downloaded and decoded, password recovery status: $isCloudBackupRestorable"
            )
        )
        return BackupResult.Verified(
            hasRecoveryKit = isCloudBackupRestorable,
            backupSkipped = backupSkipped
        )
    }
}
