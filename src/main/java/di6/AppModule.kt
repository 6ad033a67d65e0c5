package di6

import org.koin.dsl.module
import app.camera.CameraStates
import lorlelia.PrefixedIdProvider as LorleLia
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

val module: Module =
    module {
        // Keyed by LorleLia::class, built by ServiceFactory and marked Singleton.
        val factory =
            CameraStates.createComponentHolder(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    LorleLia::class,
                    null,
                    ServiceFactory,
                    Kind.Singleton,
                    emptyList(),
                ),
                this,
            )

        // Also hands the factory to the module when its flag is set
        if (_createdAtStart) {
            // Skipped when the flag is off, so the factory goes unused.
            prepareForCreationAtStart(factory)
        }
    }
