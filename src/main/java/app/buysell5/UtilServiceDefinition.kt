package app.buysell5

import app.buysell4.SellPreviewStateMapper
import com.lanbetor.common.util.Strings
import currency.CurrencyFormatter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** `single` definition creating a [SellPreviewStateMapper]. */
internal val UtilServiceDefinition: Scope.(ParametersHolder) -> SellPreviewStateMapper
  get() = {
    SellPreviewStateMapper(
      stringResolver = this.get<Strings>(),
      currencyFormatter = this.get<CurrencyFormatter>(),
    )
  }
