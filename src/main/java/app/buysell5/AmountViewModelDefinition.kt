package app.buysell5

import app.buysell4.BuySellScreenStateMapper
import app.paymentstore.PaymentStateStore
import app.store.Store
import qualifier.QualifierFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.logging2.Logger2

/** `viewModel` definition creating a [PaymentStateStore]. */
internal val AmountViewModelDefinition: Scope.(ParametersHolder) -> PaymentStateStore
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
