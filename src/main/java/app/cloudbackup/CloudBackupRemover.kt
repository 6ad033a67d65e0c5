/*
 * Deletes the cloud backup by delegating to the remote store's delete, with no user lookup or
 * cache invalidation, and returns that Either unchanged.
 */
package app.cloudbackup

import app.functional.Either
import app.remotebackup.RemoteBackupStore
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError

/**
 * Deletes the cloud backup from the remote store.
 */
interface CloudBackupRemover : UseCase {
    class CloudBackupRemoverImpl(private val remoteBackup: RemoteBackupStore) : CloudBackupRemover {
        override suspend operator fun invoke(): Either<AppError, Unit> {
            return remoteBackup.delete()
        }
    }
}
