/*
 * Builds CloudBackupMigrationImpl from the remote backup store and a logger, both resolved from
 * the scope by explicit type.
 */
package app.di.feature2

import backupstore.RemoteBackupStore
import app.cloudbackup.CloudBackupMigration
import app.logging2.Logger
import app.encoding.Base64Converter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProcessorFactory = { scope: Scope, _: ParametersHolder -> CloudBackupMigration.CloudBackupMigrationImpl(scope.get<RemoteBackupStore>(), scope.get<Logger>()) }
