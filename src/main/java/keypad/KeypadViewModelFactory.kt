/*
 * Koin definition that ignores its parameters and builds a KeypadInput.HapticKeypadInput, passing
 * it a dependency resolved from the scope by the constructor's expected type.
 */
package keypad

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class KeypadViewModelFactory : Function2<Scope, ParametersHolder, KeypadInput> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): KeypadInput =
        KeypadInput.HapticKeypadInput(
            scope.get()
        )

    companion object {
        val instance = KeypadViewModelFactory()
    }
}
