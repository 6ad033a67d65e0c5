package app.settings2

import app.user.model2.DiscoverBy

/** What the user does on the find-me-by-phone screen. */
sealed interface PhoneDiscoveryAction : SettingsInput {
    object Noop : PhoneDiscoveryAction

    data class Update(val discoverBy: DiscoverBy) : PhoneDiscoveryAction
}
