package app.di.definitions

import app.di.core.InstanceContext
import app.di.core.Scope2
import app.provider.WithdrawStateMapper

object WithdrawStateMapperFactory : Function2<Scope2, InstanceContext, WithdrawStateMapper> {
	/**
	 * WithdrawViewModelFactory asks the scope for this mapper type; context is unused here.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): WithdrawStateMapper = WithdrawStateMapper(scope.get(), scope.get())
}
