package settings.viewmodel

/** The settings screens' shared dependencies (see [settings.mapper.SettingsViewModel]). */
typealias SettingsViewModel = settings.mapper.SettingsViewModel
