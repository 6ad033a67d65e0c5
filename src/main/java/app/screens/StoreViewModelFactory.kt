/*
 * Koin factory that combines the resolved access state with two identical optics. Each one pairs
 * RestoreFieldSelector with StateUpdater and is composed with a getter that runs
 * DeleteProfileSuccessViewStateMapper.
 */
package app.screens

import activities.RestoreFieldSelector
import activities.StateUpdater
import app.di12.AppModules.resolveAccessState
import binding.ObservableUtils
import arrow.optics.PLens as GetSetPair
import arrow.optics.Getter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreViewModelFactory : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // The string provider comes from the scope, and this single mapper instance serves both
        // composed getters.
        val mapper = DeleteProfileSuccessViewStateMapper(stringProvider = p1.get())
        return ObservableUtils.combine(
            p1.resolveAccessState(),
                GetSetPair(
                    get = RestoreFieldSelector,
                    set = StateUpdater
                ).compose(Getter(mapper)
            ),
                GetSetPair(
                    get = RestoreFieldSelector,
                    set = StateUpdater
                ).compose(Getter(mapper)
            )
        )
    }
}
