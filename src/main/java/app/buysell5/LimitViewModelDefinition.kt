package app.buysell5

import app.buysell4.NotEnoughBalanceMapper
import app.paymentstore.PaymentDetailStore
import app.store.Store
import app.state2.AppState
import app.logging2.Logger2
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.QualifierFactory

/** `viewModel` definition creating a [PaymentDetailStore]. */
internal val LimitViewModelDefinition: Scope.(ParametersHolder) -> PaymentDetailStore
  get() = {
    PaymentDetailStore(
      paymentStateSelector = this.get(
        QualifierFactory.named("buy-sell-state-selector"),
      ),
      store = this.get<Store<AppState>>(),
      logger = this.get<Logger2>(),
      mapper = this.get<NotEnoughBalanceMapper>(),
    )
  }
