package app.di.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.drops.DropsDateSource
import app.drops.data.DropsRepository
import app.time.DateTimeProvider

object ReporterDefinition : Function2<Scope, ParametersHolder, DropsDateSource> {
    /**
     * Passes a DateTimeProvider from scope alongside the repository; context is not used.
     */
    override fun invoke(scope: Scope, context: ParametersHolder): DropsDateSource =
        DropsDateSource.DropsDateSourceImpl(
            scope.get<DropsRepository>(null, null),
            scope.get<DateTimeProvider>(null, null),
        )
}
