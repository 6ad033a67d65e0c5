/*
 * Builds a TextService, taking both constructor arguments from the Koin scope.
 */
package di.definitions

import app.text.TextService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** `single` definition of [TextService]. */
object TextServiceDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Both get() calls infer their types from the TextService constructor parameters.
     */
    override fun invoke(_scope: Scope, context: ParametersHolder): Any = TextService(
        _scope.get(),
        _scope.get(),
    )
}
