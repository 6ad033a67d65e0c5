/*
 * Koin definition that builds MerchantSelectionMapper from the Strings resolved in the calling
 * scope; it ignores the ParametersHolder, and DepositModules registers it as a singleton.
 */
package app.di23

import app.deposit.mapper.MerchantSelectionMapper
import com.lanbetor.common.util.Strings
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object MerchantSelectionMapperProvider : Function2<Scope, ParametersHolder, MerchantSelectionMapper> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): MerchantSelectionMapper = MerchantSelectionMapper(`$this$single`.get<Strings>(Strings::class, null, null))
}
