package app.di.definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.provider.WithdrawStateMapper

object WithdrawStateMapperFactory : Function2<Scope, ParametersHolder, WithdrawStateMapper> {
	/**
	 * WithdrawViewModelFactory asks the scope for this mapper type; context is unused here.
	 */
	override fun invoke(scope: Scope, context: ParametersHolder): WithdrawStateMapper = WithdrawStateMapper(scope.get(), scope.get())
}
