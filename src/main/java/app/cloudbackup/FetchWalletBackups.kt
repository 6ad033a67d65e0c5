/*
 * Lists remote wallet backups and turns each file into an AccountPreview with the default wallet
 * status, without downloading any file contents. The listing from RemoteBackupStore passes through
 * BackupListUtils.normalize, and the wallet name is then extracted from each file name.
 */
package app.cloudbackup

import account.AccountPreview
import account.WalletStatus
import app.backup.RemoteBackupStore
import app.backup.files.extractWalletName
import app.functional.Either
import app.flow.FlowBuilder
import app.flow.evaluate
import app.usecase.UseCase2
import app.util.BackupListUtils
import com.lanbetor.domain.common.error.AppError

interface FetchWalletBackups : UseCase2<List<AccountPreview>> {
    class FetchWalletBackupsImpl(
        private val remoteBackup: RemoteBackupStore,
    ) : FetchWalletBackups {
        override suspend fun execute(): Either<AppError, List<AccountPreview>> =
            FlowBuilder.of<List<AccountPreview>> {
                // A failed listing is treated as having no backups
                val backups =
                    when (val result = remoteBackup.listFiles("wallets-backup-v1")) {
                        is Either.Right -> result.value
                        is Either.Left -> emptyList()
                    }

                // Order and duplicates follow whatever normalize returns; each remaining file
                // yields exactly one preview, so three normalized files give three previews.
                BackupListUtils
                    .normalize(backups)
                    .map { file ->
                        AccountPreview(
                            extractWalletName(file.fileName),
                            WalletStatus.WalletStatusDefault,
                        )
                    }
            }.evaluate()
    }
}
