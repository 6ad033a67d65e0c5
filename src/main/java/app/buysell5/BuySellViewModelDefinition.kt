package app.buysell5

import app.paymentstore.PaymentEffectStore
import app.store.Store
import app.di.dispatchers.getGlobalScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.logging2.Logger2
import org.koin.core.qualifier.named

/** `viewModel` definition creating a [PaymentEffectStore]. */
internal val BuySellViewModelDefinition: Scope.(ParametersHolder) -> PaymentEffectStore
  get() = {
    PaymentEffectStore(
      toState = this.get(
        named("buy-sell-state-selector"),
      ),
      scope = this.getGlobalScope(),
      store = this.get<Store>(),
      logger = this.get<Logger2>(),
    )
  }
