package app.di.modules2

import app.di.context.InstanceContext
import app.di.scope.Scope2
import app.drops.DropsTokenSource
import app.drops.data.DropsRepository

object TokenDefinition : Function2<Scope2, InstanceContext, DropsTokenSource> {
    /**
     * Each invoke builds a fresh DropsTokenSourceImpl over the DropsRepository from scope.
     */
    override fun invoke(scope: Scope2, context: InstanceContext): DropsTokenSource {
        return DropsTokenSource.DropsTokenSourceImpl(scope.get<DropsRepository>(null, null))
    }
}
