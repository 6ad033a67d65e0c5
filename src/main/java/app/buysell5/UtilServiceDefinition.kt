package app.buysell5

import app.buysell4.SellPreviewStateMapper
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import currency.CurrencyFormatter

/** `single` definition creating a [SellPreviewStateMapper]. */
internal val UtilServiceDefinition: Scope.(ParametersHolder) -> SellPreviewStateMapper
  get() = {
    SellPreviewStateMapper(
      stringResolver = this.get<Strings>(),
      currencyFormatter = this.get<CurrencyFormatter>(),
    )
  }
