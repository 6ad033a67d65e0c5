/*
 * Creates a TorleDorUseCase whose three dependencies are each looked up in the Koin scope.
 */
package di.definitions

import app.torledor.di.TorleDorUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** `single` definition of [TorleDorUseCase]. */
object TorleDorUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Arguments resolve in order, each typed by its constructor position.
     */
    override fun invoke(_scope: Scope, context: ParametersHolder): Any = TorleDorUseCase(
        _scope.get(),
        _scope.get(),
        _scope.get(),
    )
}
