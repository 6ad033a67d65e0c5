package app.buysell5

import app.buysell4.BuySellScreenStateMapper
import currency.FiatCurrencyConverter
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import currency.CurrencyFormatter

/** `single` definition creating a [BuySellScreenStateMapper]. */
internal val CacheServiceDefinition: Scope.(ParametersHolder) -> BuySellScreenStateMapper
  get() = {
    BuySellScreenStateMapper(
      stringResolver = this.get<Strings>(),
      currencyFormatter = this.get<CurrencyFormatter>(),
      fiatCurrencyConverter = this.get<FiatCurrencyConverter>(),
    )
  }
