/*
 * Koin definition function that ignores its scope and parameters and constructs a new
 * KeypadService.Default whenever it is invoked.
 */
package keypad

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BlankPresentationFactory : Function2<Scope, ParametersHolder, KeypadService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): KeypadService = KeypadService.Default()

    companion object {
        val instance = BlankPresentationFactory()
    }
}
