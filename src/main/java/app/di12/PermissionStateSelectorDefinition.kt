/*
 * Koin definition that ignores its arguments and returns the PermissionStateSelector object.
 */
package app.di12

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PermissionStateSelectorDefinition : (Scope, ParametersHolder) -> Any {

    override fun invoke(single: Scope, it: ParametersHolder): Any = PermissionStateSelector
}
