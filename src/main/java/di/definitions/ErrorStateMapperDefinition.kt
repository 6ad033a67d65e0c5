/*
 * Builds an ErrorStateMapper whose single dependency is looked up in the given Koin scope.
 */
package di.definitions

import app.drawer.state.ErrorStateMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** `single` definition of [ErrorStateMapper]. */
object ErrorStateMapperDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Each invoke constructs a new mapper; the lookup fails if nothing matching is registered.
     */
    override fun invoke(_scope: Scope, context: ParametersHolder): Any = ErrorStateMapper(
        _scope.get(),
    )
}
