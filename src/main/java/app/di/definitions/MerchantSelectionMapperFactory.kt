package app.di.definitions

import app.merchant.selection.MerchantSelectionMapper
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object MerchantSelectionMapperFactory : Function2<Scope2, InstanceContext, MerchantSelectionMapper> {
	/**
	 * Each call builds a new mapper from one scope-resolved dependency; context is unused.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): MerchantSelectionMapper = MerchantSelectionMapper(scope.get())
}
