package app.modules

import org.koin.dsl.module
import app.camera.CameraStates
import settings.SettingsRepository
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

/**
 * DI module registering the settings store as a singleton.
 */
public object AppModules {
    val settingsModule: Module = module(false, ServiceModuleDefinition.instance)

    object ServiceModuleDefinition {
        // Registers SettingsRepository with PreferenceProvider.instance as its factory and an
        // empty list as the last argument; module.prepareForCreationAtStart receives the factory only when module._createdAtStart is
        // true.
        val instance: (Module) -> Unit = { module ->
            CameraStates.createComponentHolder(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    SettingsRepository::class,
                    null,
                    PreferenceProvider.instance,
                    Kind.Singleton,
                    emptyList()
                ),
                module
            ).let { factory -> if (module._createdAtStart) module.prepareForCreationAtStart(factory) }
        }
    }
}
