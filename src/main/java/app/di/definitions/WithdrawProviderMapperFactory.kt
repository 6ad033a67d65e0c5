/*
 * Provides a WithdrawProviderMapper whose single constructor argument is looked up in the Koin
 * scope by inferred type; passed parameters are ignored.
 */
package app.di.definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.provider.WithdrawProviderMapper

object WithdrawProviderMapperFactory : Function2<Scope, ParametersHolder, WithdrawProviderMapper> {
	override fun invoke(scope: Scope, context: ParametersHolder): WithdrawProviderMapper = WithdrawProviderMapper(scope.get())
}
