/*
 * Koin definition that builds the shared ActivityDateFormatter from the scope's Strings and
 * DateTimeProvider; the resolution parameters are unused.
 */
package activitymodule

import com.lanbetor.common.util.Strings
import app.time.DateTimeProvider
import formatting.ActivityDateFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CombinedUseCaseFactory : Function2<Scope, ParametersHolder, ActivityDateFormatter> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ActivityDateFormatter {
    val currenTimeProvider = p1.get<DateTimeProvider>(
      DateTimeProvider::class,
      null,
      null
    )
    val resourceStringProvider = p1.get<Strings>(
      Strings::class,
      null,
      null
    )
    // The constructor takes the strings first and the time provider second, the reverse of the
    // lookup order above.
    return ActivityDateFormatter(resourceStringProvider, currenTimeProvider)
  }
}
