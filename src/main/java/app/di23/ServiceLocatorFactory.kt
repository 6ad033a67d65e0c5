/*
 * Builds a DepositSuccessMapper for Koin from the scope's Strings definition, resolved by class
 * alone without a qualifier.
 */
package app.di23

import deposit2.DepositSuccessMapper
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ServiceLocatorFactory :
  Function2<Scope, ParametersHolder, DepositSuccessMapper> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): DepositSuccessMapper =
      DepositSuccessMapper(p1.get<Strings>(Strings::class, null, null))
}
