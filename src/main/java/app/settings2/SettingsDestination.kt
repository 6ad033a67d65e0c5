package app.settings2

/** Where the settings flow leads back to. */
sealed interface SettingsDestination {
    object Home : SettingsDestination
}
