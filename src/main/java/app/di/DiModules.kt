/*
 * Lists two Koin modules, one for ApiClientProvider and one for BrazeInitializer. Each module
 * builds a root-scope Singleton BeanDefinition with no qualifier and no secondary types, wraps it
 * through CameraStates.createComponentHolder, and may pass the result to
 * prepareForCreationAtStart. BrazeInitializerFactory resolves ApiClientProvider, so resolving
 * BrazeInitializer also needs the first module loaded.
 */
package app.di

import analytics.settings.ApiClientProvider
import org.koin.dsl.module
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import app.camera.CameraStates

// One module per singleton definition.
val DiModules: List<Module> = listOf(
    module {
        val factory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ApiClientProvider::class,
                null,
                SingletonFactory,
                Kind.Singleton,
                emptyList()
            ),
            this
        )
        // A definition is registered only when this._createdAtStart is true; otherwise the built factory is
        // dropped.
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(factory)
        }
    },
    module {
        // This module has the same shape as the first one. Here the instance comes from
        // BrazeInitializerFactory, which calls get for ApiClientProvider whenever it runs.
        val factory = CameraStates.createComponentHolder(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                BrazeInitializer::class,
                null,
                BrazeInitializerFactory,
                Kind.Singleton,
                emptyList()
            ),
            this
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(factory)
        }
    }
)
