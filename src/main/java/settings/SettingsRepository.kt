package settings

/**
 * The app's locally kept settings: the developer API URL, the P2P virtual country and the
 * authentication flags (SettingsStore keeps them in shared preferences).
 */
interface SettingsRepository {
    fun setDeveloperUrl(url: String)

    fun getDeveloperUrl(): String

    fun getVirtualCountry(): String

    fun setVirtualCountry(country: String)

    fun getAuthentication(): AuthSettings

    fun setAuthentication(enabled: Boolean, required: Boolean)

    /** The authentication flags as last stored. */
    val authSettings: AuthSettings get() = getAuthentication()
}
