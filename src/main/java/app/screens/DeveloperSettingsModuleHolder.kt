package app.screens

import androidx.appcompat.widget.p_2
import di.module.ModuleBuilder

object DeveloperSettingsModuleHolder {
    /**
     * Initialized once, on first access to this object, from DeveloperSettingsModule.
     */
    val developerSettingsModule: ModuleBuilder = p_2.h(DeveloperSettingsModule)
}
