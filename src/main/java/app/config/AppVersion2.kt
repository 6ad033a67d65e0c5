package app.config

/**
 * The installed app's version name, as the URLs and reports that carry it read it: [name], or
 * get() in query parameters.
 */
interface AppVersion2 {
    val name: String

    fun get(): String = name
}
