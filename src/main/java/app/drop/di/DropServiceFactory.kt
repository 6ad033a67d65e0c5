/*
 * Matches Koin's definition function type, so it can be passed where a definition is expected, and
 * builds a CopyReducer from dependencies found in the scope.
 */
package app.drop.di

import app.cart.effects.CopyReducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DropServiceFactory : (Scope, ParametersHolder) -> CopyReducer {
  override fun invoke(scope: Scope, instanceContext: ParametersHolder): CopyReducer {
    // Each scope.get() finds its dependency by the type the constructor parameter expects, and
    // Koin throws if the scope has no definition for that type.
    return CopyReducer(
      saveToClipboard = scope.get(),
      getString = scope.get()
    )
  }
}
