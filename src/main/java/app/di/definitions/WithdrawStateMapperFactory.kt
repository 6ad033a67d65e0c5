/*
 * Builds a WithdrawStateMapper from two scope lookups, each typed by its constructor position; the
 * parameters holder passed by Koin is not used.
 */
package app.di.definitions

import app.provider.WithdrawStateMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object WithdrawStateMapperFactory : Function2<Scope, ParametersHolder, WithdrawStateMapper> {
	override fun invoke(scope: Scope, context: ParametersHolder): WithdrawStateMapper = WithdrawStateMapper(scope.get(), scope.get())
}
