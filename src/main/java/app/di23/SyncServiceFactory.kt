/*
 * Builds an AmountScreenMapper for Koin from two unqualified scope lookups, Strings first and then
 * FiatCurrencyConverter. Koin's get throws if either definition is missing.
 */
package app.di23

import deposit2.AmountScreenMapper
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import currency.FiatCurrencyConverter

internal object SyncServiceFactory :
  Function2<Scope, ParametersHolder, AmountScreenMapper> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): AmountScreenMapper =
      AmountScreenMapper(p1.get<Strings>(Strings::class, null, null),
      p1.get<FiatCurrencyConverter>(FiatCurrencyConverter::class, null, null))
}
