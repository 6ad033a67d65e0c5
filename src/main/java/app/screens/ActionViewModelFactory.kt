/*
 * Koin factory that combines the resolved access state with two view state selectors, both built
 * around the same ShakeToReportMapper taken from the scope.
 */
package app.screens

import app.di12.AppModules.resolveAccessState
import app.support.mapper.ShakeToReportMapper
import binding.ObservableUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActionViewModelFactory : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val mapper = p1.get<ShakeToReportMapper>()
        return ObservableUtils.combine(
            p1.resolveAccessState(),
            ViewStateSelector(mapper),
            ViewStateSelectorAlt(mapper)
        )
    }
}
