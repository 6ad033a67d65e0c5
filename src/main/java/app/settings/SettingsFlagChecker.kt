/*
 * Answers authentication-setting queries from the repository's auth settings: isEnabled needs only
 * the enabled flag, while isFullyEnabled also needs secondaryEnabled.
 */
package app.settings

import auth.AuthenticationSettingsProvider
import settings.SettingsRepository

class SettingsFlagChecker(val settingsStore: SettingsRepository) : AuthenticationSettingsProvider {
    override fun isFullyEnabled(): Boolean = settingsStore.authSettings.let { it.enabled && it.secondaryEnabled }
    override fun isEnabled(): Boolean = settingsStore.authSettings.enabled
}
