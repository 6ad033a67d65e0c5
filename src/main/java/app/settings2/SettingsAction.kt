package app.settings2

/** What the user does on the developer settings screen. */
sealed interface SettingsAction : SettingsInput {
    /** Loads the settings shown. */
    object Load : SettingsAction

    /** Points the app at the API [url]. */
    data class ChangeUrl(val url: String) : SettingsAction

    /** Goes back to the default API. */
    object Start : SettingsAction

    /** Makes the partner flows act as in the country [url]. */
    data class UpdateUrl(val url: String) : SettingsAction

    /** Generates an identity commitment, to test that it works. */
    object Refresh : SettingsAction

    /** Leaves the screen. */
    object Reset : SettingsAction
}
