package di9

import app.swap.AppDependencies
import app.swap.BuyHandler
import hh0.a_2
import kh0.d_2

object BuyHandlerFactory : Function2<d_2, a_2, BuyHandler.SwapBuyHandler> {
   /**
    * Resolves AppDependencies from the scope on every call; a binding of another type fails the
    * cast.
    */
   override fun invoke(scope: d_2, params: a_2): BuyHandler.SwapBuyHandler {
      return BuyHandler.SwapBuyHandler(
         scope.a(
            null,
            AppDependencies::class,
            null
         ) as AppDependencies
      )
   }
}
