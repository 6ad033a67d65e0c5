package app.di.definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.withdraw.WithdrawMapper

object WithdrawMapperFactory : Function2<Scope, ParametersHolder, WithdrawMapper> {
	/**
	 * Single scope dependency, resolved by the constructor parameter type; context is unused.
	 */
	override fun invoke(scope: Scope, context: ParametersHolder): WithdrawMapper = WithdrawMapper(scope.get())
}
