package app.buysell5

import app.buysell4.BuySellScreenStateMapper
import app.paymentstore.PaymentStateStore
import app.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.logging2.Logger2
import org.koin.core.qualifier.named

/** `viewModel` definition creating a [PaymentStateStore]. */
internal val AmountViewModelDefinition: Scope.(ParametersHolder) -> PaymentStateStore
  get() = {
    PaymentStateStore(
      store = this.get<Store>(),
      logger = this.get<Logger2>(),
      toState = this.get<BuySellScreenStateMapper>(),
      toUserConfiguration = this.get(
        named("buy-sell-state-selector"),
      ),
    )
  }
