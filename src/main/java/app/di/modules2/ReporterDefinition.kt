package app.di.modules2

import app.drops.DropsDateSource
import app.drops.data.DropsRepository
import app.time.DateTimeProvider
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object ReporterDefinition : Function2<Scope2, InstanceContext, DropsDateSource> {
    /**
     * Passes a DateTimeProvider from scope alongside the repository; context is not used.
     */
    override fun invoke(scope: Scope2, context: InstanceContext): DropsDateSource =
        DropsDateSource.DropsDateSourceImpl(
            scope.get<DropsRepository>(null, null),
            scope.get<DateTimeProvider>(null, null),
        )
}
