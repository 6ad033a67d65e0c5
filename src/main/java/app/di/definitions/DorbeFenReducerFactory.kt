package app.di.definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.p2p.coroutines.DorbeFenReducer

object DorbeFenReducerFactory : Function2<Scope, ParametersHolder, DorbeFenReducer> {
	/**
	 * Thirteen positional lookups, evaluated left to right, each resolving the type its
	 * constructor parameter expects.
	 */
	override fun invoke(scope: Scope, context: ParametersHolder): DorbeFenReducer = DorbeFenReducer(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
