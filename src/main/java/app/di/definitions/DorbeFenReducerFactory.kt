package app.di.definitions

import app.p2p.coroutines.DorbeFenReducer
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object DorbeFenReducerFactory : Function2<Scope2, InstanceContext, DorbeFenReducer> {
	/**
	 * Thirteen positional lookups, evaluated left to right, each resolving the type its
	 * constructor parameter expects.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): DorbeFenReducer = DorbeFenReducer(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
