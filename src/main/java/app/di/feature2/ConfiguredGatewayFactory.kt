/*
 * Builds BackupSaverImpl from the value returned by getServerUrl(scope) plus five dependencies
 * resolved from the scope. Kotlin infers the types of the three untyped get calls from the
 * constructor's remaining parameters.
 */
package app.di.feature2

import backupstore.RemoteBackupStore
import app.cloudbackup.BackupSaver
import app.cloudbackup.CloudBackupSkippedUseCase
import app.di.runOrAwaitOf as getServerUrl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ConfiguredGatewayFactory = { scope: Scope, _: ParametersHolder ->
    BackupSaver.BackupSaverImpl(getServerUrl(scope), scope.get<CloudBackupSkippedUseCase>(), scope.get<RemoteBackupStore>(), scope.get(), scope.get(), scope.get())
}
