package app.modules

import androidx.appcompat.widget.p_2
import app.camera.CameraStates
import app.store.SettingsRepository

/**
 * DI module registering the settings store as a singleton.
 */
public object AppModules {
    val settingsModule: gh0.a_2 = p_2.h(ServiceModuleDefinition.instance)

    object ServiceModuleDefinition {
        // Registers SettingsRepository with PreferenceProvider.instance as its factory and an
        // empty list as the last argument; module.b receives the factory only when module.a is
        // true.
        val instance: (gh0.a_2) -> Unit = { module ->
            CameraStates.createComponentHolder(
                dh0.a_2(
                    jh0.b_2.c,
                    SettingsRepository::class,
                    null,
                    PreferenceProvider.instance,
                    dh0.c_2.Singleton,
                    emptyList()
                ),
                module
            ).let { factory -> if (module.a) module.b(factory) }
        }
    }
}
