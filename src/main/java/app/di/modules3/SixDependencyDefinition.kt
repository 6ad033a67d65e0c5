/*
 * Koin definition that builds DefaultFundsMigrator from six arguments. Five are looked up by type
 * in the scope, and the third comes from getIoDispatcher on the same scope.
 */
package app.di.modules3

import app.di.dispatchers.getIoDispatcher
import app.login.FundsMigrator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SixDependencyDefinition : (Scope, ParametersHolder) -> FundsMigrator {
    override fun invoke(scope: Scope, i: ParametersHolder) = FundsMigrator.DefaultFundsMigrator(
        scope.get(),
        scope.get(),
        scope.getIoDispatcher(),
        scope.get(),
        scope.get(),
        scope.get()
    )

    companion object {
        val instance = SixDependencyDefinition()
    }
}
