/*
 * Koin definition that returns the BlockerStateGetter object, used here under the alias
 * BlockerStateSelector; it ignores scope and parameters.
 */
package app.di12

import app.di12.BlockerStateGetter as BlockerStateSelector
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object BlockerStateSelectorDefinition : (Scope, ParametersHolder) -> Any {

    override fun invoke(single: Scope, it: ParametersHolder): Any = BlockerStateSelector
}
