package app.di.feature2

import app.cloudbackup.BackupSaver
import app.cloudbackup.BackupSkipCheck
import app.cloudbackup.CloudBackupSkippedUseCase
import app.cloudbackup.CloudBackupMigration
import app.cloudbackup.LoadActiveCloudBackupAccount
import app.cloudbackup.LoadCloudBackups
import org.koin.dsl.module

/**
 * The cloud backup use cases this package's definitions build, each under the interface its
 * callers ask for. The two that guard their work with a RunOrAwait are singles, so concurrent
 * callers share one run.
 */
val backupModule = module {
    factory<BackupSkipCheck>(definition = AdapterFactory)
    single<CloudBackupSkippedUseCase>(definition = ExportUseCaseFactory.instance)
    single<BackupSaver>(definition = ConfiguredGatewayFactory)
    factory<CloudBackupMigration>(definition = ProcessorFactory)
    factory<LoadCloudBackups>(definition = ReaderServiceFactory)
    factory<LoadActiveCloudBackupAccount> { LoadActiveCloudBackupAccount.LoadActiveCloudBackupAccountImpl(get(), get()) }
}
