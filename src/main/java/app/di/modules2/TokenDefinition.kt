/*
 * Koin definition that builds DropsTokenSourceImpl over the app.drops.data DropsRepository in
 * scope, ignoring any passed parameters.
 */
package app.di.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.drops.DropsTokenSource
import app.drops.data.DropsRepository

object TokenDefinition : Function2<Scope, ParametersHolder, DropsTokenSource> {
    override fun invoke(scope: Scope, context: ParametersHolder): DropsTokenSource {
        return DropsTokenSource.DropsTokenSourceImpl(scope.get<DropsRepository>(null, null))
    }
}
