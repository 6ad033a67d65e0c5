/*
 * Koin definition that builds DropsDateSourceImpl from the DropsRepository and DateTimeProvider in
 * scope, so its clock is whatever DateTimeProvider the scope supplies.
 */
package app.di.modules2

import app.drops.DropsDateSource
import app.drops.data.DropsRepository
import app.time.DateTimeProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ReporterDefinition : Function2<Scope, ParametersHolder, DropsDateSource> {
    override fun invoke(scope: Scope, context: ParametersHolder): DropsDateSource =
        DropsDateSource.DropsDateSourceImpl(
            scope.get<DropsRepository>(null, null),
            scope.get<DateTimeProvider>(null, null),
        )
}
