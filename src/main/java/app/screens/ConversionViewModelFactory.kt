/*
 * Koin factory for the grants tab binding. A lens over the grant state, built from its selector
 * and updater, is composed with a getter that runs GrantsTabStateMapper. combineBinding then ties
 * the result to the resolved store.
 */
package app.screens

import app.di12.AppModules.resolveAccessState
import app.state2.GrantStateGetters.LANBETOR_GRANT as StateChildSelector
import app.state2.GrantStateSetters.LANBETOR_GRANT as StateChildUpdater
import binding.ObservableUtils
import arrow.optics.PLens as GetSetPair
import arrow.optics.Getter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConversionViewModelFactory : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // All five mapper dependencies are resolved from the scope by type, so their order must
        // match the constructor.
        val mapper = GrantsTabStateMapper(p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
        val store = p1.resolveAccessState()
        return ObservableUtils.combineBinding(
                GetSetPair(
                    get = StateChildSelector,
                    set = StateChildUpdater
                ).compose(Getter(mapper::invoke)
            ),
            store
        )
    }
}
