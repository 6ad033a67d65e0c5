/*
 * Builds a SuccessViewStateMapper from two scope lookups whose types come from the constructor's
 * parameter positions; the Koin parameters holder is unused.
 */
package app.di.definitions

import app.wallet.withdrawsuccess.SuccessViewStateMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SuccessViewStateMapperFactory : Function2<Scope, ParametersHolder, SuccessViewStateMapper> {
	override fun invoke(scope: Scope, context: ParametersHolder): SuccessViewStateMapper = SuccessViewStateMapper(scope.get(), scope.get())
}
