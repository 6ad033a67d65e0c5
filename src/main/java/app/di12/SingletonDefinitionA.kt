package app.di12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores the parameters and returns the same AppAccessStateGetter instance on every call.
 */
public object SingletonDefinitionA : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, instance: ParametersHolder): AppAccessStateGetter {
        return AppAccessStateGetter
    }
}
