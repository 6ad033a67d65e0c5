/*
 * Each call builds a ScreenState.Host from the developer settings reducer's apiUrl.
 */
package app.cloudbackup2

import app.settings2.ScreenState

class ScreenStateProvider(
    private val developerSettings: DeveloperSettingsReducer
) : () -> ScreenState.Host {
    override fun invoke(): ScreenState.Host {
        return ScreenState.Host(developerSettings.apiUrl)
    }
}
