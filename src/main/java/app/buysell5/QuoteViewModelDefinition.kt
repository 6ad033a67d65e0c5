package app.buysell5

import app.buysell4.SellPreviewStateMapper
import app.paymentstore.PaymentMethodStore
import app.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.logging2.Logger2
import org.koin.core.qualifier.named

/** `viewModel` definition creating a [PaymentMethodStore]. */
internal val QuoteViewModelDefinition: Scope.(ParametersHolder) -> PaymentMethodStore
  get() = {
    PaymentMethodStore(
      toSelectionMethodState = this.get(
        named("buy-sell-state-selector"),
      ),
      store = this.get<Store>(),
      logger = this.get<Logger2>(),
      toQuoteState = this.get<SellPreviewStateMapper>(),
    )
  }
