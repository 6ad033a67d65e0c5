package app.buysell5

import app.buysell4.BuySellViewStateMapper
import app.paymentstore.BuySellStore
import app.store.Store
import app.state2.AppState
import app.logging2.Logger2
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.QualifierFactory

/** `viewModel` definition creating a [BuySellStore]. */
internal val BuySellHelperViewModelDefinition: Scope.(ParametersHolder) -> BuySellStore
  get() = {
    BuySellStore(
      buySellStateSelector = this.get(
        QualifierFactory.named("buy-sell-state-selector"),
      ),
      mapper = this.get<BuySellViewStateMapper>(),
      store = this.get<Store<AppState>>(),
      logger = this.get<Logger2>(),
    )
  }
