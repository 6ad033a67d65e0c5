/*
 * Hands Koin the existing CloseActionParser object rather than constructing one, so every
 * resolution yields that same instance.
 */
package app.di23

import deposit2.CloseActionParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultStoreFactory :
  Function2<Scope, ParametersHolder, CloseActionParser> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): CloseActionParser =
      CloseActionParser
}
