package app.di.definitions

import app.ui.payment.ConfirmViewStateMapper
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object ConfirmViewStateMapperFactory : Function2<Scope2, InstanceContext, ConfirmViewStateMapper> {
	/**
	 * Builds a new mapper per call from one scope dependency; context is unused.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): ConfirmViewStateMapper = ConfirmViewStateMapper(scope.get())
}
