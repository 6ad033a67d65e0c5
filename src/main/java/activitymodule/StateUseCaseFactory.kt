/*
 * Koin definition that builds the ActivityItemFormatter singleton from the scope's Strings and
 * CurrencyFormatter; the resolution parameters are ignored.
 */
package activitymodule

import com.lanbetor.common.util.Strings
import currency.CurrencyFormatter
import formatting.ActivityItemFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StateUseCaseFactory : Function2<Scope, ParametersHolder, ActivityItemFormatter> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ActivityItemFormatter {
    val strings = p1.get<Strings>(
      Strings::class,
      null,
      null
    )
    val currencyFormatter = p1.get<CurrencyFormatter>(
      CurrencyFormatter::class,
      null,
      null
    )
    // ActivityViewModelFactory resolves this formatter and passes it into the detail view model.
    return ActivityItemFormatter(strings, currencyFormatter)
  }
}
