/*
 * Koin definition that ignores its scope and parameters and returns the
 * AdditionalOptionsStateSelector object.
 */
package app.di12

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AdditionalOptionsStateSelectorDefinition : (Scope, ParametersHolder) -> Any {

    override fun invoke(single: Scope, it: ParametersHolder): Any = AdditionalOptionsStateSelector
}
