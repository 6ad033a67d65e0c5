package app.buysell5

import app.buysell4.BuySellViewStateMapper
import app.paymentstore.BuySellStore
import app.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.logging2.Logger2
import org.koin.core.qualifier.named

/** `viewModel` definition creating a [BuySellStore]. */
internal val BuySellHelperViewModelDefinition: Scope.(ParametersHolder) -> BuySellStore
  get() = {
    BuySellStore(
      toState = this.get(
        named("buy-sell-state-selector"),
      ),
      toBuySellState = this.get<BuySellViewStateMapper>(),
      store = this.get<Store>(),
      logger = this.get<Logger2>(),
    )
  }
