package app.config

/** The installed app's version name, as the package declares it (e.g. "2.14.0"). */
data class AppVersion(override val name: String) : AppVersion2
