/*
 * Registers Koin singletons for cloud backup: a skip store, Drive-backed remote backup storage, a
 * Google sign-in service and a recovery key repository. The sign-in service is shared: the Drive
 * storage receives it as its account repository, and the same instance is also exposed under the
 * BackupResolver alias. Each single is created on first request and then reused.
 */
package app.di5

import android.content.Context
import app.account.AccountApi as BackupResolver
import app.backup.BackupSkippedStore
import app.backup.RemoteBackupStore
import app.backup.crypto.RecoveryKeyRepository
import analytics.settings.ApiClient as AppConfig
import org.koin.android.ext.koin.androidApplication
import app.di.dispatchers.getIoDispatcher
import app.drive.CloudBackupSkipStore
import app.drive.GoogleDriveCloudStorage
import app.drive.GoogleSignInService
import app.drive.GoogleSignInService.GoogleSignInServiceImpl
import app.logging2.Logger2
import app.recoverykey.RecoveryKeyRepositoryImpl
import org.koin.dsl.module

internal object AppModules {
    val appModule =
        module {
            single<BackupSkippedStore> { CloudBackupSkipStore(get()) }
            single<RemoteBackupStore> {
                val signInService = get<GoogleSignInService>()
                val context = get<Context>()
                val ioDispatcher = getIoDispatcher()
                val logger = get<Logger2>()
                // The result is not used; in-app sync is always enabled here
                get<AppConfig>().isProduction()
                GoogleDriveCloudStorage(
                    googleAccountRepository = signInService,
                    context = context,
                    ioDispatcher = ioDispatcher,
                    logger = logger,
                    useAppDataFolder = true
                )
            }
            single<GoogleSignInService> { GoogleSignInServiceImpl(androidApplication(), get(), get()) }
            // This resolves the existing GoogleSignInService singleton instead of building a new
            // object, so both types share one instance.
            single<BackupResolver> { get<GoogleSignInService>() }
            single<RecoveryKeyRepository> { RecoveryKeyRepositoryImpl(getIoDispatcher(), get()) }
        }
}
