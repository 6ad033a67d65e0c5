package app.di.definitions

import app.di.core.InstanceContext
import app.di.core.Scope2
import app.provider.WithdrawProviderMapper

object WithdrawProviderMapperFactory : Function2<Scope2, InstanceContext, WithdrawProviderMapper> {
	/**
	 * Each call builds a new mapper from one scope dependency; context is unused.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): WithdrawProviderMapper = WithdrawProviderMapper(scope.get())
}
