/*
 * Builds LoadCloudBackupsImpl from the remote store, the migration step and the decoder, resolved
 * from the scope by explicit type in that order.
 */
package app.di.feature2

import app.backup.crypto.BackupDecoder
import backupstore.RemoteBackupStore
import app.cloudbackup.CloudBackupMigration
import app.cloudbackup.LoadCloudBackups
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ReaderServiceFactory = { scope: Scope, _: ParametersHolder ->
    LoadCloudBackups.LoadCloudBackupsImpl(scope.get<RemoteBackupStore>(), scope.get<CloudBackupMigration>(), scope.get<BackupDecoder>())
}
