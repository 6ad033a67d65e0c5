package app.buysell5

import app.buysell4.SellPreviewStateMapper
import app.paymentstore.PaymentMethodStore
import app.store.Store
import app.state2.AppState
import app.logging2.Logger2
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.QualifierFactory

/** `viewModel` definition creating a [PaymentMethodStore]. */
internal val QuoteViewModelDefinition: Scope.(ParametersHolder) -> PaymentMethodStore
  get() = {
    PaymentMethodStore(
      paymentStateSelector = this.get(
        QualifierFactory.named("buy-sell-state-selector"),
      ),
      store = this.get<Store<AppState>>(),
      logger = this.get<Logger2>(),
      mapper = this.get<SellPreviewStateMapper>(),
    )
  }
