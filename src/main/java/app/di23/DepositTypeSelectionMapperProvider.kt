/*
 * Creates DepositTypeSelectionMapper for Koin from Strings, GetUserConfigurationValue and
 * DepositOptionsFactory, resolved from the scope it is invoked on; the ParametersHolder is not
 * read.
 */
package app.di23

import app.deposit.options.DepositOptionsFactory
import app.config.GetUserConfigurationValue
import com.lanbetor.common.util.Strings
import deposit2.DepositTypeSelectionMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DepositTypeSelectionMapperProvider : Function2<Scope, ParametersHolder, DepositTypeSelectionMapper> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): DepositTypeSelectionMapper {
        val strings = `$this$single`.get<Strings>(Strings::class, null, null)
        val getUserConfigurationValue = `$this$single`.get<GetUserConfigurationValue>(GetUserConfigurationValue::class, null, null)
        // DepositOptionsFactory is held as orderFactory and passed third. The arguments are
        // positional, so they must follow the constructor's parameter order.
        val orderFactory = `$this$single`.get<DepositOptionsFactory>(DepositOptionsFactory::class, null, null)
        return DepositTypeSelectionMapper(strings, getUserConfigurationValue, orderFactory)
    }
}
