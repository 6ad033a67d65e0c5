/*
 * Ignores scope and parameters and returns a new BackupPasswordActionImpl, which needs no
 * dependencies.
 */
package app.di.feature2

import app.cloudbackup.BackupPasswordAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BasicServiceFactory = { _: Scope, _: ParametersHolder ->
    BackupPasswordAction.BackupPasswordActionImpl()
}
