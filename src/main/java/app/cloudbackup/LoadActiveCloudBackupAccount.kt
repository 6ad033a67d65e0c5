package app.cloudbackup

import account.Account2
import app.backup.FileDescriptor
import app.backup.RemoteBackupStore
import app.backup.crypto.BackupDecoder
import app.functional.Either
import app.functional.effect.either
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppAccessError
import com.lanbetor.domain.common.error.AppError

/** The backup file [entry] of the user [userId]. */
data class LoadActiveCloudBackupAccountRequest(
    val userId: String,
    val entry: FileDescriptor,
)

/**
 * Downloads one backup file and reads the account it holds (LoadCloudBackup's last step). A file
 * that does not decode fails with CloudBackupNotFound, like a missing one.
 */
interface LoadActiveCloudBackupAccount :
    UseCase2.WithRequest<LoadActiveCloudBackupAccountRequest, Account2> {
    class LoadActiveCloudBackupAccountImpl(
        private val remoteBackup: RemoteBackupStore,
        private val decodeBackup: BackupDecoder,
    ) : LoadActiveCloudBackupAccount {
        override suspend fun execute(request: LoadActiveCloudBackupAccountRequest): Either<AppError, Account2> =
            either {
                val bytes = remoteBackup.download(request.entry).bind()
                val backup = decodeBackup.decode(String(bytes, Charsets.UTF_8))
                    ?: raise(AppAccessError.CloudBackupNotFound)
                backup.toAccount(request.entry)
            }
    }
}

/** The account this backup belongs to; where its metadata lacks them, [file] gives the user and time. */
internal fun com.lanbetor.domain.model.cloudBackup.CloudBackup.toAccount(file: FileDescriptor): Account2 =
    toBackupRequest(file)
