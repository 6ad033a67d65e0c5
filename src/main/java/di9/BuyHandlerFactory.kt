/*
 * Builds the buy handler for its Koin definition by resolving AppDependencies from the given scope
 * with no qualifier. The parameters holder is not used.
 */
package di9

import app.swap.AppDependencies
import app.swap.BuyHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BuyHandlerFactory : Function2<Scope, ParametersHolder, BuyHandler.SwapBuyHandler> {
   override fun invoke(scope: Scope, params: ParametersHolder): BuyHandler.SwapBuyHandler {
      return BuyHandler.SwapBuyHandler(
         scope.get<AppDependencies>(
            AppDependencies::class,
            null,
            null
         )
      )
   }
}
