/*
 * Creates an ExploreMetricsMapper from three dependencies looked up in the Koin scope.
 */
package di.definitions

import app.explore.metrics.ExploreMetricsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** `single` definition of [ExploreMetricsMapper]. */
object ExploreMetricsMapperDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Each get() is a separate lookup typed by its argument position, evaluated left to right.
     */
    override fun invoke(_scope: Scope, context: ParametersHolder): Any = ExploreMetricsMapper(
        _scope.get(),
        _scope.get(),
        _scope.get(),
    )
}
