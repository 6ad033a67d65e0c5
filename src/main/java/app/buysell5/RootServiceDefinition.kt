package app.buysell5

import app.buysell3.SwapReducer
import app.swap.BuyHandler
import app.swap.SellHandler
import currency.CurrencyFormatter
import app.wallet4.FavouriteTokenUseCase
import app.logging2.Logger2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** `single` definition creating a [SwapReducer]. */
internal val RootServiceDefinition: Scope.(ParametersHolder) -> SwapReducer
  get() = {
    SwapReducer(
      buyToken = this.get<BuyHandler>(),
      sellToken = this.get<SellHandler>(),
      currencyFormatter = this.get<CurrencyFormatter>(),
      logger = this.get<Logger2>(),
      updateTokenFavourite = this.get<FavouriteTokenUseCase>(),
    )
  }
