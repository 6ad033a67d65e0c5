/*
 * Builds CloudBackupSyncerImpl from three dependencies whose types Kotlin infers from its
 * constructor.
 */
package app.di.feature2

import app.cloudbackup.CloudBackupSyncer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val HandlerFactory = { scope: Scope, _: ParametersHolder -> CloudBackupSyncer.CloudBackupSyncerImpl(scope.get(), scope.get(), scope.get()) }
