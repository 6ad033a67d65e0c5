package app.buysell5

import app.buysell4.BuySellScreenStateMapper
import app.paymentstore.PaymentStateStore
import app.store.Store
import qualifier.QualifierFactory
import parameters.InstanceContext
import scope.Scope2
import app.logging2.Logger2

/** `viewModel` definition creating a [PaymentStateStore]. */
internal val AmountViewModelDefinition: Scope2.(InstanceContext) -> PaymentStateStore
  get() = {
    PaymentStateStore(
      store = this.get<Store>(),
      logger = this.get<Logger2>(),
      toState = this.get<BuySellScreenStateMapper>(),
      toUserConfiguration = this.get(
        QualifierFactory.named("buy-sell-state-selector"),
      ),
    )
  }
