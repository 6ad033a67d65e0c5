package app.buysell5

import app.buysell4.SellPreviewStateMapper
import com.lanbetor.common.util.Strings
import currency.CurrencyFormatter
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/** `single` definition creating a [SellPreviewStateMapper]. */
internal val UtilServiceDefinition: Scope2.(InstanceContext) -> SellPreviewStateMapper
  get() = {
    SellPreviewStateMapper(
      stringResolver = this.get<Strings>(),
      currencyFormatter = this.get<CurrencyFormatter>(),
    )
  }
