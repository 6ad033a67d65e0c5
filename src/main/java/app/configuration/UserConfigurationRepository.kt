package app.configuration

import app.config.GetUserConfigurationValue
import app.flags.FeatureFlag
import com.lanbetor.data.userConfiguration.repository.UserConfiguration

class UserConfigurationRepository(private val userConfiguration: UserConfiguration) :
    GetUserConfigurationValue {
    override fun <T> getValue(configurationField: FeatureFlag<out T>): T {
        // Falls back to the field's default; string values lose surrounding whitespace and quotes.
        val value = (userConfiguration.values[configurationField] ?: configurationField.value).let {
            // Whitespace is trimmed before quotes, so ' "on" ' becomes on, while '" on "' keeps
            // its inner spaces.
            if (it is String) it.trim().trim('"') else it
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
