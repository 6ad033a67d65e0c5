/*
 * Definition that ignores both scope and parameters and always returns the one
 * GateKeeperStateGetter object, never a new instance.
 */
package app.di12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object GateKeeperStateGetterProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, instance: ParametersHolder): GateKeeperStateGetter {
        return GateKeeperStateGetter
    }
}
