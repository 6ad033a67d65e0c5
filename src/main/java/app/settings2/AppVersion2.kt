package app.settings2

/** The app's version as the settings screen shows it; empty until it is known. */
data class AppVersion2(val versionName: String = "", val buildNumber: String = "")
