/*
 * Koin factory lambda that builds BackupSkipCheckImpl, with its single dependency resolved from
 * the scope.
 */
package app.di.feature2

import app.cloudbackup.BackupSkipCheck
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AdapterFactory = { scope: Scope, _: ParametersHolder -> BackupSkipCheck.BackupSkipCheckImpl(scope.get()) }
