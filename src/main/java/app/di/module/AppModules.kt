package app.di.module

import org.koin.dsl.module
import app.flow3.GrantReducer
import app.bloc.Reducer
import app.key.ClassKey
import claiming.LanbetorClaimingState
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import app.camera.CameraStates

object AppModules {

    val appModule: Module = module {
        // registers a singleton definition of GrantReducer in the root scope, as the Reducer of the
        // claiming slice of the app state
        val factory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                Reducer::class,
                ClassKey(LanbetorClaimingState::class),
                SessionComponentFactory,
                Kind.Singleton,
                emptyList()
            ),
            this
        )
        // factory is passed to this.prepareForCreationAtStart only when this._createdAtStart is true; otherwise it is never called with
        // it.
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(factory)
        }
    }
}
