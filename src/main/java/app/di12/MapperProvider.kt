/*
 * Definition that ignores scope and parameters and always returns the single PollStateGetter
 * object.
 */
package app.di12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object MapperProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, instance: ParametersHolder): PollStateGetter {
        return PollStateGetter
    }
}
