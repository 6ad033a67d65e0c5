/*
 * Creates a WorldIdInfoReducer from four scope-resolved dependencies plus the dispatcher returned
 * by getBackgroundDispatcher().
 */
package di.definitions

import app.di.dispatchers.getBackgroundDispatcher
import app.worldid.info.WorldIdInfoReducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** `bloc` definition of [WorldIdInfoReducer]. */
object WorldIdInfoReducerDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * The dispatcher sits in third position; the other arguments are plain type-inferred get()
     * lookups.
     */
    override fun invoke(_scope: Scope, context: ParametersHolder): Any = WorldIdInfoReducer(
        _scope.get(),
        _scope.get(),
        _scope.getBackgroundDispatcher(),
        _scope.get(),
        _scope.get(),
    )
}
