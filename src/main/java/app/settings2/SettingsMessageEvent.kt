package app.settings2

/** A message the settings screens show to the user. */
sealed interface SettingsMessageEvent {
    data class Show(val message: String) : SettingsMessageEvent
}
