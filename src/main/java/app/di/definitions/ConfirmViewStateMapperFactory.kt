package app.di.definitions

import app.di.core.InstanceContext
import app.di.core.Scope2
import app.ui.payment.ConfirmViewStateMapper

object ConfirmViewStateMapperFactory : Function2<Scope2, InstanceContext, ConfirmViewStateMapper> {
	/**
	 * Builds a new mapper per call from one scope dependency; context is unused.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): ConfirmViewStateMapper = ConfirmViewStateMapper(scope.get())
}
