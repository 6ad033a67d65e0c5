package app.di23

import app.deposit.options.DepositOptionsFactory
import app.userconfig.GetUserConfigurationValue
import com.lanbetor.common.util.Strings
import deposit2.DepositTypeSelectionMapper

object DepositTypeSelectionMapperProvider : Function2<kh0.d_2, hh0.a_2, DepositTypeSelectionMapper> {
    override fun invoke(
        `$this$single`: kh0.d_2,
        it: hh0.a_2,
    ): DepositTypeSelectionMapper {
        val strings = `$this$single`.a(null, Strings::class, null) as Strings
        val getUserConfigurationValue = `$this$single`.a(null, GetUserConfigurationValue::class, null) as GetUserConfigurationValue
        val orderFactory = `$this$single`.a(null, DepositOptionsFactory::class, null) as DepositOptionsFactory
        // Arguments are positional, so they must stay in the constructor's order: strings,
        // getUserConfigurationValue, orderFactory.
        return DepositTypeSelectionMapper(strings, getUserConfigurationValue, orderFactory)
    }
}
