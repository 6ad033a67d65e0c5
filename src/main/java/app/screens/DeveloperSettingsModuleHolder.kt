/*
 * Holds the Koin module filled by DeveloperSettingsModule. Passing false leaves its definitions
 * uncreated at start.
 */
package app.screens

import org.koin.dsl.module
import org.koin.core.module.Module

object DeveloperSettingsModuleHolder {
    val developerSettingsModule: Module = module(false, DeveloperSettingsModule)
}
