package app.buysell5

import app.buysell4.BuySellScreenStateMapper
import currency.FiatCurrencyConverter
import com.lanbetor.common.util.Strings
import parameters.InstanceContext
import scope.Scope2
import currency.CurrencyFormatter

/** `single` definition creating a [BuySellScreenStateMapper]. */
internal val CacheServiceDefinition: Scope2.(InstanceContext) -> BuySellScreenStateMapper
  get() = {
    BuySellScreenStateMapper(
      strings = this.get<Strings>(),
      currencyFormatter = this.get<CurrencyFormatter>(),
      fiatConverter = this.get<FiatCurrencyConverter>(),
    )
  }
