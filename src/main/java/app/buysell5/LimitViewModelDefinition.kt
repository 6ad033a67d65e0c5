package app.buysell5

import app.buysell4.NotEnoughBalanceMapper
import app.paymentstore.PaymentDetailStore
import app.store.Store
import qualifier.QualifierFactory
import parameters.InstanceContext
import scope.Scope2
import app.logging2.Logger2

/** `viewModel` definition creating a [PaymentDetailStore]. */
internal val LimitViewModelDefinition: Scope2.(InstanceContext) -> PaymentDetailStore
  get() = {
    PaymentDetailStore(
      toState = this.get(
        QualifierFactory.named("buy-sell-state-selector"),
      ),
      store = this.get<Store>(),
      logger = this.get<Logger2>(),
      toLimitState = this.get<NotEnoughBalanceMapper>(),
    )
  }
