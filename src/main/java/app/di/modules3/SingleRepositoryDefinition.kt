/*
 * Koin definition that supplies PolygonTokenCheck as a PolygonTokenCheckImpl, constructed with the
 * single instance the scope resolves by type.
 */
package app.di.modules3

import app.login.PolygonTokenCheck
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SingleRepositoryDefinition : (Scope, ParametersHolder) -> PolygonTokenCheck {
    override fun invoke(scope: Scope, i: ParametersHolder) = PolygonTokenCheck.PolygonTokenCheckImpl(
        scope.get()
    )

    companion object {
        val instance = SingleRepositoryDefinition()
    }
}
