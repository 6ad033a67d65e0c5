package app.di.modules2

import app.drops.DropsTokenSource
import app.drops.data.DropsRepository
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object TokenDefinition : Function2<Scope2, InstanceContext, DropsTokenSource> {
    /**
     * Each invoke builds a fresh DropsTokenSourceImpl over the DropsRepository from scope.
     */
    override fun invoke(scope: Scope2, context: InstanceContext): DropsTokenSource {
        return DropsTokenSource.DropsTokenSourceImpl(scope.get<DropsRepository>(null, null))
    }
}
