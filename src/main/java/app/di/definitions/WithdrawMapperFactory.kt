package app.di.definitions

import app.di.core.InstanceContext
import app.di.core.Scope2
import app.withdraw.WithdrawMapper

object WithdrawMapperFactory : Function2<Scope2, InstanceContext, WithdrawMapper> {
	/**
	 * Single scope dependency, resolved by the constructor parameter type; context is unused.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): WithdrawMapper = WithdrawMapper(scope.get())
}
