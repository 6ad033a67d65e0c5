package app.di.definitions

import app.provider.WithdrawProviderMapper
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object WithdrawProviderMapperFactory : Function2<Scope2, InstanceContext, WithdrawProviderMapper> {
	/**
	 * Each call builds a new mapper from one scope dependency; context is unused.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): WithdrawProviderMapper = WithdrawProviderMapper(scope.get())
}
