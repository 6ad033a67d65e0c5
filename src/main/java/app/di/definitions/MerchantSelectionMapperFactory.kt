/*
 * Provides a MerchantSelectionMapper whose single dependency is resolved from the Koin scope by
 * inferred type; the parameters holder passed in is ignored.
 */
package app.di.definitions

import app.merchant.selection.MerchantSelectionMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object MerchantSelectionMapperFactory : Function2<Scope, ParametersHolder, MerchantSelectionMapper> {
	override fun invoke(scope: Scope, context: ParametersHolder): MerchantSelectionMapper = MerchantSelectionMapper(scope.get())
}
