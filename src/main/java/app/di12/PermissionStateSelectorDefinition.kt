package app.di12

import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/**
 * Whatever scope or context it is given, it returns the one PermissionStateSelector object.
 */
object PermissionStateSelectorDefinition : (Scope2, InstanceContext) -> Any {

    override fun invoke(single: Scope2, it: InstanceContext): Any = PermissionStateSelector
}
