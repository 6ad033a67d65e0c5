package app.di.definitions

import app.wallet.withdrawsuccess.SuccessViewStateMapper
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object SuccessViewStateMapperFactory : Function2<Scope2, InstanceContext, SuccessViewStateMapper> {
	/**
	 * Builds a new mapper per call from two scope dependencies; context is unused.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): SuccessViewStateMapper = SuccessViewStateMapper(scope.get(), scope.get())
}
