package app.di12

import app.di12.BlockerStateGetter as BlockerStateSelector
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/**
 * Whatever scope or context it is given, it returns the one BlockerStateSelector object.
 */
object BlockerStateSelectorDefinition : (Scope2, InstanceContext) -> Any {

    override fun invoke(single: Scope2, it: InstanceContext): Any = BlockerStateSelector
}
