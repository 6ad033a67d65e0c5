/*
 * Constructs an ExploreStateMapper, pulling its three constructor arguments from the Koin scope.
 */
package di.definitions

import app.explore.ExploreStateMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** `single` definition of [ExploreStateMapper]. */
object ExploreStateMapperDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * The type of each get() comes from the matching constructor parameter, so reordering
     * parameters needs no change here.
     */
    override fun invoke(_scope: Scope, context: ParametersHolder): Any = ExploreStateMapper(
        _scope.get(),
        _scope.get(),
        _scope.get(),
    )
}
