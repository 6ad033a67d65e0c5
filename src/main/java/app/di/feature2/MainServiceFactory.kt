/*
 * Builds app.cloudbackup.RecoveryUseCaseImpl, named by its fully qualified path, from six
 * explicitly typed scope lookups. They are passed positionally in constructor order, and the
 * parameters are ignored.
 */
package app.di.feature2

import accounts.ClaimTracker
import app.backup.crypto.BackupDecoder
import app.backup.crypto.CloudEncryptor
import backupstore.RemoteBackupStore
import app.cloudbackup.RecoveryUseCase
import app.logging2.Logger
import app.encoding.Base64Converter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MainServiceFactory = { scope: Scope, _: ParametersHolder ->
    app.cloudbackup.RecoveryUseCaseImpl(
        scope.get<RemoteBackupStore>(),
        scope.get<CloudEncryptor>(),
        scope.get<ClaimTracker>(),
        scope.get<BackupDecoder>(),
        scope.get<Base64Converter>(),
        scope.get<Logger>()
    )
}
