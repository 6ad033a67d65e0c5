/*
 * Restores one wallet account from cloud backup by running the cloud migration, listing the backup
 * folder, picking the normalized file whose extracted wallet name equals the requested userId, and
 * passing it with the userId to LoadActiveCloudBackupAccount. The Account2 that call returns
 * becomes the result. The steps run in that order, so the listing sees the folder after migration.
 */
package app.cloudbackup

import account.Account2
import app.backup.RemoteBackupStore
import app.backup.crypto.BackupDecoder
import app.backup.files.extractWalletName
import app.functional.Either
import app.flow.FlowBuilder
import app.usecase.UseCase2
import app.util.BackupListUtils
import com.lanbetor.domain.common.error.AppAccessError
import com.lanbetor.domain.common.error.AppError

interface LoadCloudBackup :
    UseCase2.WithRequest<LoadCloudBackup.Request, Account2> {
    /**
     * userId is matched against the wallet name extracted from each backup file name.
     */
    data class Request(val userId: String)

    class LoadCloudBackupImpl(
        private val remoteBackup: RemoteBackupStore,
        private val performCloudMigration: CloudMigrationUseCase,
        private val decodeBackup: BackupDecoder,
        private val loadActiveCloudBackupAccount: LoadActiveCloudBackupAccount,
    ) : LoadCloudBackup {
        override suspend fun execute(request: Request): Either<AppError, Account2> =
            FlowBuilder.of<Account2> {
                // Perform cloud migration
                carry(performCloudMigration.execute())

                // Keeps only files whose extracted wallet name equals the userId. At least one
                // must match, else the load fails with CloudBackupNotFound. If several match, the first
                // one after normalizing is used.
                val backups =
                    BackupListUtils
                        .normalize(carry(remoteBackup.listFiles("wallets-backup-v1")))
                        .filter { file -> extractWalletName(file.fileName) == request.userId }

                // Arguments are evaluated before execute is called, so raise fires only when no
                // file matched, and LoadActiveCloudBackupAccount never runs in that case; for
                // example, if no extracted name equals the userId, the result is
                // CloudBackupNotFound.
                carry(
                    loadActiveCloudBackupAccount.execute(
                        LoadActiveCloudBackupAccountRequest(
                            userId = request.userId,
                            entry = backups.firstOrNull() ?: raise(AppAccessError.CloudBackupNotFound),
                        ),
                    ),
                )
            }.evaluate()
    }
}
