/*
 * Creates a VerifiedStateMapper with its one dependency resolved from the Koin scope.
 */
package di.definitions

import app.drawer.state.VerifiedStateMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** `single` definition of [VerifiedStateMapper]. */
object VerifiedStateMapperDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * The single get() takes its type from the constructor parameter.
     */
    override fun invoke(_scope: Scope, context: ParametersHolder): Any = VerifiedStateMapper(
        _scope.get(),
    )
}
