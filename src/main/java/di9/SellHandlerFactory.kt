/*
 * Builds the sell handler for its Koin definition by resolving AppDependencies from the given
 * scope with no qualifier. The parameters holder is not used.
 */
package di9

import app.swap.AppDependencies
import app.swap.SellHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SellHandlerFactory : Function2<Scope, ParametersHolder, SellHandler.SwapSellHandler> {
   override fun invoke(scope: Scope, params: ParametersHolder): SellHandler.SwapSellHandler {
      return SellHandler.SwapSellHandler(
         scope.get<AppDependencies>(
            AppDependencies::class,
            null,
            null
         )
      )
   }
}
