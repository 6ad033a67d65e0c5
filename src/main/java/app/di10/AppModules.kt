/*
 * Builds the Koin module by registering two singleton definitions in the root scope: a Reducer
 * keyed by the trading legal state class, and a StringSource. CameraStates.createComponentHolder
 * wraps each definition with this module, and the wrapped definition is marked for eager creation
 * when the module was declared to create at start. Each definition resolves its dependency from
 * the container only when its instance is created.
 */
package app.di10

import org.koin.dsl.module
import app.state4.StringSource
import com.lanbetor.common.util.Strings
import tradingusecase.ConsentStore
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.legal2.LegalSigningReducer
import app.bloc.Reducer
import app.key.ClassKey
import app.legal3.LanbetorTradingLegalState
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module
import app.camera.CameraStates

public object AppModules {

    @JvmField
    public val appModule: Module = module {
        // Both definitions use the root scope qualifier, so they belong to the whole Koin
        // application and not to a narrower scope.
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        // This registers a singleton LegalSigningReducer that resolves ConsentStore from the
        // container when it is created, as the Reducer of the trading legal slice of the app state.
        val reducerFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                rootQualifier,
                Reducer::class,
                ClassKey(LanbetorTradingLegalState::class),
                { _ ->
                    LegalSigningReducer(get(ConsentStore::class, null, null))
                },
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        // Eager creation is requested only when the module's created-at-start flag is set;
        // otherwise Koin builds the reducer on first lookup.
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(reducerFactory)
        }
        // This has no key, so a lookup by the StringSource type alone resolves it; Strings must be
        // resolvable from the container when it is built.
        val stringSourceFactory = CameraStates.createComponentHolder(
            BeanDefinition(
                rootQualifier,
                StringSource::class,
                null,
                { _ ->
                    StringSource(get(Strings::class, null, null))
                },
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(stringSourceFactory)
        }
    }
}
