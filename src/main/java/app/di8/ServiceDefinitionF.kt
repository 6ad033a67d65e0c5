/*
 * Creates a LegalViewStore typed as LegalViewStore<Any>.
 */
package app.di8

import app.logging2.Logger2
import app.store.LegalViewStore
import app.state2.AppState
import app.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * LegalViewStore(rootStore, logger) (factory)
 */
internal object ViewModelDefinitionF : Function2<Scope, ParametersHolder, LegalViewStore<Any>> {
    override fun invoke(scope: Scope, context: ParametersHolder): LegalViewStore<Any> {
        // Koin keys lookups by class, and generic arguments are erased. Store<AppState> therefore
        // matches whichever Store definition is registered; the AppState argument is not checked
        // at lookup.
        return LegalViewStore(
            rootStore = scope.get<Store<AppState>>(),
            logger = scope.get<Logger2>(),
        )
    }
}
