/*
 * Definition that ignores scope and parameters and constructs a new StoreDispatcher with no
 * arguments each time it is invoked.
 */
package app.di12

import app.state2.StoreDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object StoreFactoryDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, instance: ParametersHolder): StoreDispatcher {
        return StoreDispatcher()
    }
}
