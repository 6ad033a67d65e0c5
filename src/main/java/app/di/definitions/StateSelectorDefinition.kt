/*
 * Returns a new KeypadService.Default, imported under the alias KeypadFactory. It needs no lookups
 * and ignores the parameters.
 */
package app.di.definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import keypad.KeypadService as KeypadFactory
import kotlin.jvm.functions.Function2

object StateSelectorDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        return KeypadFactory.Default()
    }
}
