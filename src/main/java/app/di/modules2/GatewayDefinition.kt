/*
 * Builds FilteredDropsSourceImpl from the DropsRepository and IsTradingLegalAcceptedUseCase in
 * scope, plus the result of the runOrAwait scope extension from app.di.
 */
package app.di.modules2

import app.drops.FilteredDropsSource
import app.drops.data.DropsRepository
import tradingusecase.IsTradingLegalAcceptedUseCase
import app.di.runOrAwait as address
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GatewayDefinition : Function2<Scope, ParametersHolder, FilteredDropsSource> {
    /**
     * runOrAwait is imported under the alias address, so scope.address() calls that extension; the
     * ParametersHolder is unused.
     */
    override fun invoke(scope: Scope, context: ParametersHolder): FilteredDropsSource =
        FilteredDropsSource.FilteredDropsSourceImpl(
            scope.get<DropsRepository>(null, null),
            scope.get<IsTradingLegalAcceptedUseCase>(null, null),
            scope.address(),
        )
}
