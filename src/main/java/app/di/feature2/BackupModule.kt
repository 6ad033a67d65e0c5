/*
 * Binds the cloud backup use cases into Koin, each under the interface its callers request. A
 * factory entry builds a new instance on every lookup, while a single entry builds one instance
 * and shares it across all callers. Entries passed as definition = reuse a definition object from
 * this package. Lambda entries pass the scope (this) and the lookup's parameters (it) to a factory
 * object from this package. Koin resolves dependencies only when an instance is built, so a
 * missing binding fails at that lookup and not when the module loads.
 */
package app.di.feature2

import app.cloudbackup.BackupSaver
import app.cloudbackup.BackupSkipCheck
import app.cloudbackup.CloudBackupSkippedUseCase
import app.cloudbackup.CloudBackupMigration
import app.cloudbackup.LoadActiveCloudBackupAccount
import app.cloudbackup.LoadCloudBackups
import app.backup.crypto.BackupDecoder
import app.backup.crypto.CloudEncryptor
import app.cloudbackup.BackupCompletenessCheck
import app.cloudbackup.BackupMigrationCheck
import app.cloudbackup.BackupPasswordAction
import app.cloudbackup.BackupStatusQuery
import app.cloudbackup.CloudBackupDeleter
import app.cloudbackup.CloudBackupRemover
import app.cloudbackup.CloudBackupSyncer
import app.cloudbackup.CloudBackupUseCase
import app.cloudbackup.FetchWalletBackups
import app.cloudbackup.GetCloudBackup
import app.cloudbackup.GetCloudBackupStatus
import app.cloudbackup.InvalidateCloudBackupCache
import app.cloudbackup.LoadCloudBackup
import app.cloudbackup.RecoverAccountKey
import app.cloudbackup.RecoverCloudBackupUseCase
import app.cloudbackup.RecoveryKeyDecryptor
import app.cloudbackup.RecoveryUseCase
import app.cloudbackup.RequestOtpUseCase
import app.cache.Cache2
import app.signin.SignInAndMigrateRecoveredAccountUseCase
import org.koin.dsl.module

/**
 * The cloud backup use cases this package's definitions build, each under the interface its
 * callers ask for. The two that guard their work with a RunOrAwait are singles, so concurrent
 * callers share one run.
 */
val backupModule = module {
    // As a factory, every get<BackupSkipCheck>() returns a fresh instance, so no state passes
    // between callers through it.
    factory<BackupSkipCheck>(definition = AdapterFactory)
    // As a single, this instance lives as long as the Koin container and its state is shared by
    // every caller.
    single<CloudBackupSkippedUseCase>(definition = ExportUseCaseFactory.instance)
    single<BackupSaver>(definition = ConfiguredGatewayFactory)
    factory<CloudBackupMigration>(definition = ProcessorFactory)
    factory<LoadCloudBackups>(definition = ReaderServiceFactory)
    // The two get() calls resolve by the constructor's parameter types from the same scope; if
    // either type is unbound, the lookup of LoadActiveCloudBackupAccount throws.
    factory<LoadActiveCloudBackupAccount> { LoadActiveCloudBackupAccount.LoadActiveCloudBackupAccountImpl(get(), get()) }

    // The rest of this package's definitions: backing up, the backup status and restoring.
    single<BackupDecoder> { NetworkClientFactory.GetCloudBackupStatusFactory(this, it) }
    // A single's lambda runs once, so only the parameters of the first lookup reach
    // DefaultCacheFactory; parameters passed on later lookups are ignored.
    single<CloudEncryptor> { DefaultCacheFactory(this, it) }
    single<BackupStatusQuery> { ResolverFactory(this, it) }
    // In a factory lambda, it holds the parameters of the current lookup, so values passed with
    // get(parameters) reach the factory object on every call.
    factory<GetCloudBackupStatus> { ProfileUseCaseFactory.instance(this, it) }
    factory<GetCloudBackup> { ProofUseCaseFactory.instance(this, it) }
    factory<LoadCloudBackup> { DocumentServiceFactory(this, it) }
    factory<FetchWalletBackups> { SimpleWrapperFactory.FetchWalletBackupsFactory(this, it) }
    factory<BackupPasswordAction> { BasicServiceFactory(this, it) }
    factory<CloudBackupUseCase> { AggregateFactory(this, it) }
    factory<RequestOtpUseCase> { BackupUseCaseFactory.instance(this, it) }
    factory<BackupMigrationCheck> { CoordinatorFactory(this, it) }
    factory<BackupCompletenessCheck> { ReportUseCaseFactory.instance(this, it) }
    factory<CloudBackupSyncer> { HandlerFactory(this, it) }
    factory<CloudBackupDeleter> { PaymentUseCaseFactory.instance(this, it) }
    factory<CloudBackupRemover> { SessionUseCaseFactory.instance(this, it) }
    factory<InvalidateCloudBackupCache> { WalletUseCaseFactory.instance(this, it) }
    factory<RecoveryKeyDecryptor> { VerifyUseCaseFactory.instance(this, it) }
    factory<RecoverAccountKey> { SyncUseCaseFactory.instance(this, it) }
    factory<RecoverCloudBackupUseCase> { ScanUseCaseFactory.instance(this, it) }
    // RecoveryUseCase is a factory like the entries above it; a caller that needs shared state
    // across recovery steps must keep its own instance.
    factory<RecoveryUseCase> { MainServiceFactory(this, it) }
    // The shared cache the backup status is kept in, which backing up and deleting invalidate.
    single { Cache2.CacheHolder(get()) }
    // Impl takes one dependency, resolved by type when each new instance is built.
    factory<SignInAndMigrateRecoveredAccountUseCase> { SignInAndMigrateRecoveredAccountUseCase.Impl(get()) }
}
