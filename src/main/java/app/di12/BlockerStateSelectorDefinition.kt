package app.di12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Whatever scope or context it is given, it returns the one BlockerStateSelector object.
 */
object BlockerStateSelectorDefinition : (Scope, ParametersHolder) -> Any {

    override fun invoke(single: Scope, it: ParametersHolder): Any = BlockerStateSelector
}
