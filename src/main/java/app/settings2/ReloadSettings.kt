package app.settings2

/** Loads the settings again from their defaults. */
object ReloadSettings
