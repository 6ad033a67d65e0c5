package app.buysell5

import app.buysell4.NotEnoughBalanceMapper
import app.paymentstore.PaymentDetailStore
import app.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.logging2.Logger2
import org.koin.core.qualifier.named

/** `viewModel` definition creating a [PaymentDetailStore]. */
internal val LimitViewModelDefinition: Scope.(ParametersHolder) -> PaymentDetailStore
  get() = {
    PaymentDetailStore(
      toState = this.get(
        named("buy-sell-state-selector"),
      ),
      store = this.get<Store>(),
      logger = this.get<Logger2>(),
      toLimitState = this.get<NotEnoughBalanceMapper>(),
    )
  }
