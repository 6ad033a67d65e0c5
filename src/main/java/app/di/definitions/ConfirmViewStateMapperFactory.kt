/*
 * Supplies Koin with a ConfirmViewStateMapper whose one constructor argument is resolved from the
 * scope by its inferred type; passed parameters go unused.
 */
package app.di.definitions

import app.ui.payment.ConfirmViewStateMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ConfirmViewStateMapperFactory : Function2<Scope, ParametersHolder, ConfirmViewStateMapper> {
	override fun invoke(scope: Scope, context: ParametersHolder): ConfirmViewStateMapper = ConfirmViewStateMapper(scope.get())
}
