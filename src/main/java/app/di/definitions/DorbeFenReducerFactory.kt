/*
 * Creates a DorbeFenReducer by resolving all thirteen constructor arguments from the scope, each
 * by the type Kotlin infers for its position, so the constructor signature decides which bindings
 * must exist.
 */
package app.di.definitions

import app.p2p.coroutines.DorbeFenReducer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DorbeFenReducerFactory : Function2<Scope, ParametersHolder, DorbeFenReducer> {
	override fun invoke(scope: Scope, context: ParametersHolder): DorbeFenReducer = DorbeFenReducer(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
