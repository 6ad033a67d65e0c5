package app.buysell5

import app.buysell4.SellPreviewStateMapper
import com.lanbetor.common.util.Strings
import parameters.InstanceContext
import scope.Scope2
import currency.CurrencyFormatter

/** `single` definition creating a [SellPreviewStateMapper]. */
internal val UtilServiceDefinition: Scope2.(InstanceContext) -> SellPreviewStateMapper
  get() = {
    SellPreviewStateMapper(
      strings = this.get<Strings>(),
      currencyFormatter = this.get<CurrencyFormatter>(),
    )
  }
