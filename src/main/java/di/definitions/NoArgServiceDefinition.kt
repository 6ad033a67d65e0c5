/*
 * Constructs a DrawerStateMapper, which takes no dependencies, so nothing is resolved from the
 * scope.
 */
package di.definitions

import app.drawer.state.DrawerStateMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** `single` definition of [DrawerStateMapper]. */
object NoArgServiceDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Each invoke returns a fresh DrawerStateMapper.
     */
    override fun invoke(_scope: Scope, context: ParametersHolder): Any = DrawerStateMapper()
}
