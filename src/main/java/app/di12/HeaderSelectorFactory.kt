/*
 * Factory that takes a Koin scope and parameters, ignores both, and returns the HeaderSelector
 * object.
 */
package app.di12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HeaderSelectorFactory : (Scope, ParametersHolder) -> HeaderSelector {
  override fun invoke(scope: Scope, parameters: ParametersHolder): HeaderSelector {
    return HeaderSelector
  }
}
