package app.di.definitions

import app.di.core.InstanceContext
import app.di.core.Scope2
import app.wallet.withdrawsuccess.SuccessViewStateMapper

object SuccessViewStateMapperFactory : Function2<Scope2, InstanceContext, SuccessViewStateMapper> {
	/**
	 * Builds a new mapper per call from two scope dependencies; context is unused.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): SuccessViewStateMapper = SuccessViewStateMapper(scope.get(), scope.get())
}
