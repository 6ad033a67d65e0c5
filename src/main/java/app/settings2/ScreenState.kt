package app.settings2

/**
 * What the developer settings screen shows, as the results its reducer dispatches: they go into
 * [SettingsState.developerState].
 */
sealed interface ScreenState {
    /** The API URL in use. */
    data class Host(val apiUrl: String) : ScreenState

    /** The P2P country set in the developer settings ("" when none is set). */
    data class VirtualCountry(val country: String) : ScreenState
}
