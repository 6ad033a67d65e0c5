/*
 * Builds CachedBackupStatusQuery from two dependencies whose types Kotlin infers from its
 * constructor parameters.
 */
package app.di.feature2

import app.cloudbackup.BackupStatusQuery
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ResolverFactory = { scope: Scope, _: ParametersHolder -> BackupStatusQuery.CachedBackupStatusQuery(scope.get(), scope.get()) }
