package app.di.definitions

import app.di.core.InstanceContext
import app.di.core.Scope2
import app.merchant.selection.MerchantSelectionMapper

object MerchantSelectionMapperFactory : Function2<Scope2, InstanceContext, MerchantSelectionMapper> {
	/**
	 * Each call builds a new mapper from one scope-resolved dependency; context is unused.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): MerchantSelectionMapper = MerchantSelectionMapper(scope.get())
}
