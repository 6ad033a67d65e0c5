package app.di.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.drops.FilteredDropsSource
import app.drops.data.DropsRepository
import app.identity.usecase.IsTradingLegalAcceptedUseCase
import app.text.address

object GatewayDefinition : Function2<Scope, ParametersHolder, FilteredDropsSource> {
    /**
     * The third argument comes from the address extension on scope, not scope.get; the other two
     * are plain type lookups.
     */
    override fun invoke(scope: Scope, context: ParametersHolder): FilteredDropsSource =
        FilteredDropsSource.FilteredDropsSourceImpl(
            scope.get<DropsRepository>(null, null),
            scope.get<IsTradingLegalAcceptedUseCase>(null, null),
            scope.address(),
        )
}
