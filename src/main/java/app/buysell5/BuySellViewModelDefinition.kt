package app.buysell5

import app.paymentstore.PaymentEffectStore
import app.store.Store
import app.state2.AppState
import app.di.dispatchers.getGlobalScope
import app.logging2.Logger2
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.QualifierFactory

/** `viewModel` definition creating a [PaymentEffectStore]. */
internal val BuySellViewModelDefinition: Scope.(ParametersHolder) -> PaymentEffectStore
  get() = {
    PaymentEffectStore(
      paymentStateSelector = this.get(
        QualifierFactory.named("buy-sell-state-selector"),
      ),
      globalScope = this.getGlobalScope(),
      store = this.get<Store<AppState>>(),
      logger = this.get<Logger2>(),
    )
  }
