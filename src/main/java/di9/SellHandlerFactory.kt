package di9

import app.swap.AppDependencies
import app.swap.SellHandler
import hh0.a_2
import kh0.d_2

object SellHandlerFactory : Function2<d_2, a_2, SellHandler.SwapSellHandler> {
   /**
    * Resolves AppDependencies from the scope on every call; a binding of another type fails the
    * cast.
    */
   override fun invoke(scope: d_2, params: a_2): SellHandler.SwapSellHandler {
      return SellHandler.SwapSellHandler(
         scope.a(
            null,
            AppDependencies::class,
            null
         ) as AppDependencies
      )
   }
}
