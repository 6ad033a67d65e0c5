/*
 * Builds CloudBackupUseCaseImpl for Koin by resolving eleven dependencies from the scope, one at a
 * time, into locals. It then passes them positionally to the constructor. Runtime parameters are
 * ignored, so each instance depends only on what the scope holds.
 */
package app.di.feature2

import app.backup.crypto.CloudEncryptor
import app.backup.crypto.RecoveryKeyRepository
import backupstore.RemoteBackupStore
import app.cache.Cache2
import app.cloudbackup.BackupPasswordAction
import app.cloudbackup.CloudBackupUseCase
import app.dispatch.Dispatcher
import app.encoding.Base64Converter
import app.identity.query.GetLoggedInUsername
import app.logging2.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.time.DateTimeProvider
import wallet.WalletStore

/**
 * The constructor call does not follow the resolution order: cacheHolder is passed tenth and
 * logger last. Any added or reordered dependency must therefore match the constructor's parameter
 * list, not the order of the locals.
 */
val AggregateFactory = { scope: Scope, _: ParametersHolder ->
    // Dependencies are resolved in this order; the logger is resolved before the cache holder.
    val passwordAction = scope.get<BackupPasswordAction>()
    val loggedInUsername = scope.get<GetLoggedInUsername>()
    val remoteBackupStore = scope.get<RemoteBackupStore>()
    val walletStore = scope.get<WalletStore>()
    val cloudEncryptor = scope.get<CloudEncryptor>()
    val dateTimeProvider = scope.get<DateTimeProvider>()
    val dispatcher = scope.get<Dispatcher>()
    val base64Converter = scope.get<Base64Converter>()
    val recoveryKeyRepository = scope.get<RecoveryKeyRepository>()
    val logger = scope.get<Logger>()
    val cacheHolder = scope.get<Cache2.CacheHolder>()
    CloudBackupUseCase.CloudBackupUseCaseImpl(
        passwordAction,
        loggedInUsername,
        remoteBackupStore,
        walletStore,
        cloudEncryptor,
        dateTimeProvider,
        dispatcher,
        base64Converter,
        recoveryKeyRepository,
        cacheHolder,
        logger
    )
}
