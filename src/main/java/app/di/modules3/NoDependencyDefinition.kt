/*
 * Koin definition that builds a new Analytics.AnalyticsImpl with no constructor arguments, reading
 * neither the scope nor the parameters.
 */
package app.di.modules3

import app.login.Analytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NoDependencyDefinition : (Scope, ParametersHolder) -> Analytics {
    override fun invoke(scope: Scope, i: ParametersHolder) = Analytics.AnalyticsImpl()

    companion object {
        val instance = NoDependencyDefinition()
    }
}
