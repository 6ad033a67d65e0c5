/*
 * Reports the remote backup account's status by returning the store's fetchStatus result
 * unchanged, with no logging, caching or error mapping of its own.
 */
package app.cloudbackup

import backupmodel.CloudBackupAccount
import com.lanbetor.domain.common.error.AppError
import app.functional.Either
import remotebackup.RemoteBackupStore
import usecase.UseCase2

interface GetCloudBackupStatus : UseCase2<CloudBackupAccount> {
    class GetCloudBackupStatusImpl(
        private val remoteBackup: RemoteBackupStore
    ) : GetCloudBackupStatus {
        override suspend fun execute(): Either<AppError, CloudBackupAccount> {
            return remoteBackup.fetchStatus()
        }
    }
}
