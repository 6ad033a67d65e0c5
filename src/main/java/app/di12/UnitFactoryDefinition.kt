/*
 * Definition that ignores scope and parameters and constructs a new StoreSubscriber with no
 * arguments each time it is invoked.
 */
package app.di12

import app.state2.StoreSubscriber
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object UnitFactoryDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, instance: ParametersHolder): StoreSubscriber {
        return StoreSubscriber()
    }
}
