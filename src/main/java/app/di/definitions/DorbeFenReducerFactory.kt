package app.di.definitions

import app.di.core.InstanceContext
import app.di.core.Scope2
import app.p2p.coroutines.DorbeFenReducer

object DorbeFenReducerFactory : Function2<Scope2, InstanceContext, DorbeFenReducer> {
	/**
	 * Thirteen positional lookups, evaluated left to right, each resolving the type its
	 * constructor parameter expects.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): DorbeFenReducer = DorbeFenReducer(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
