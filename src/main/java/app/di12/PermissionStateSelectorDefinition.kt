package app.di12

import app.parameters.InstanceContext
import app.scope.Scope2

/**
 * Whatever scope or context it is given, it returns the one PermissionStateSelector object.
 */
object PermissionStateSelectorDefinition : (Scope2, InstanceContext) -> Any {

    override fun invoke(single: Scope2, it: InstanceContext): Any = PermissionStateSelector
}
