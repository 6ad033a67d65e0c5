/*
 * Restores every wallet account in cloud backup. execute runs the cloud migration first and then
 * loadBackups, which lists the backup folder, normalizes the list, downloads each file, reads its
 * bytes as UTF-8 text and converts the decoded backup into an Account2 that carries the file. The
 * result can be shorter than the file list.
 */
package app.cloudbackup

import account.Account2
import app.backup.RemoteBackupStore
import app.backup.crypto.BackupDecoder
import app.functional.Either
import app.flow.FlowBuilder
import app.usecase.UseCase2
import app.util.BackupListUtils
import com.lanbetor.domain.common.error.AppError

interface LoadCloudBackups : UseCase2<List<Account2>> {
    class LoadCloudBackupsImpl(
        private val remoteBackup: RemoteBackupStore,
        private val performCloudMigration: CloudMigrationUseCase,
        private val decodeBackup: BackupDecoder,
    ) : LoadCloudBackups {
        override suspend fun execute(): Either<AppError, List<Account2>> =
            FlowBuilder.of<List<Account2>> {
                // Migration comes first, so loadBackups lists and downloads the migrated folder.
                carry(performCloudMigration.execute())
                carry(loadBackups())
            }.evaluate()

        // Downloads and decodes every wallet backup; files that do not decode to an account are skipped
        private suspend fun loadBackups(): Either<AppError, List<Account2>> =
            FlowBuilder.of<List<Account2>> {
                BackupListUtils
                    .normalize(carry(remoteBackup.listFiles("wallets-backup-v1")))
                    .mapNotNull { file ->
                        val data = carry(remoteBackup.download(file))
                        // With three files where one decodes to null, two accounts are returned.
                        decodeBackup.decode(String(data, Charsets.UTF_8))?.toAccount(file)
                    }
            }.evaluate()
    }
}
