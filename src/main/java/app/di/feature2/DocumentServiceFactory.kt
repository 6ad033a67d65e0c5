/*
 * Builds LoadCloudBackupImpl from four explicitly typed scope lookups: the remote store, the
 * migration step, the decoder and the active-account loader, passed in that constructor order.
 */
package app.di.feature2

import app.backup.crypto.BackupDecoder
import backupstore.RemoteBackupStore
import app.cloudbackup.CloudBackupMigration
import app.cloudbackup.GetCloudBackupStatus
import app.cloudbackup.LoadCloudBackup
import app.cloudbackup.LoadActiveCloudBackupAccount
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DocumentServiceFactory = { scope: Scope, _: ParametersHolder ->
    LoadCloudBackup.LoadCloudBackupImpl(scope.get<RemoteBackupStore>(), scope.get<CloudBackupMigration>(), scope.get<BackupDecoder>(), scope.get<LoadActiveCloudBackupAccount>())
}
