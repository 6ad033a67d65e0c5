/*
 * Builds a DepositSummaryFormatter for Koin from the scope's Strings definition, resolved by class
 * alone with no qualifier or parameters.
 */
package app.di23

import deposit2.DepositSummaryFormatter
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheFactory : Function2<Scope, ParametersHolder, DepositSummaryFormatter>
    {
  public override fun invoke(p1: Scope, p2: ParametersHolder): DepositSummaryFormatter =
      DepositSummaryFormatter(p1.get<Strings>(Strings::class, null, null))
}
