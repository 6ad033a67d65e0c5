package app.di.definitions

import app.provider.WithdrawStateMapper
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object WithdrawStateMapperFactory : Function2<Scope2, InstanceContext, WithdrawStateMapper> {
	/**
	 * WithdrawViewModelFactory asks the scope for this mapper type; context is unused here.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): WithdrawStateMapper = WithdrawStateMapper(scope.get(), scope.get())
}
