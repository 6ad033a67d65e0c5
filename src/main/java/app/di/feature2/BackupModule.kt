package app.di.feature2

import app.cloudbackup.BackupSkipCheck
import app.cloudbackup.CloudBackupMigration
import app.cloudbackup.LoadActiveCloudBackupAccount
import app.cloudbackup.LoadCloudBackups
import org.koin.dsl.module

/**
 * The cloud backup use cases this package's definitions build, each under the interface its
 * callers ask for.
 */
val backupModule = module {
    factory<BackupSkipCheck>(definition = AdapterFactory)
    factory<CloudBackupMigration>(definition = ProcessorFactory)
    factory<LoadCloudBackups>(definition = ReaderServiceFactory)
    factory<LoadActiveCloudBackupAccount> { LoadActiveCloudBackupAccount.LoadActiveCloudBackupAccountImpl(get(), get()) }
}
