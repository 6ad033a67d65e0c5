/*
 * Keeps a developer URL, a virtual country and two authentication flags in SharedPreferences
 * behind the SettingsRepository interface. Each setter writes through the KTX edit block, which
 * applies asynchronously, while getters read the in-memory values. When a key was never written, a
 * getter returns an empty string or false.
 */
package app.settings.store

import android.content.SharedPreferences
import androidx.core.content.edit
import settings.AuthSettings
import settings.SettingsRepository

class SettingsStore(private val preferences: SharedPreferences) : SettingsRepository {
    override fun setDeveloperUrl(url: String) {
        preferences.edit {
            putString(KEY_DEVELOPER_URL, url)
        }
    }

    override fun getDeveloperUrl(): String {
        // The elvis operator covers the nullable platform return, so an absent key and a stored
        // empty URL both read as an empty string.
        return preferences.getString(KEY_DEVELOPER_URL, "") ?: ""
    }

    override fun getVirtualCountry(): String {
        return preferences.getString(KEY_P2P_VIRTUAL_COUNTRY, "") ?: ""
    }

    override fun setVirtualCountry(country: String) {
        preferences.edit {
            putString(KEY_P2P_VIRTUAL_COUNTRY, country)
        }
    }

    /**
     * Builds AuthSettings with the enabled flag first and the required flag second, each
     * defaulting to false.
     */
    override fun getAuthentication(): AuthSettings {
        return AuthSettings(
            preferences.getBoolean(KEY_AUTHENTICATION_ENABLED, false),
            preferences.getBoolean(KEY_AUTHENTICATION_REQUIRED, false)
        )
    }

    /**
     * Both flags go into one editor, so they are applied together and never one without the other.
     */
    override fun setAuthentication(enabled: Boolean, required: Boolean) {
        preferences.edit {
            putBoolean(KEY_AUTHENTICATION_ENABLED, enabled)
            putBoolean(KEY_AUTHENTICATION_REQUIRED, required)
        }
    }

    /**
     * These strings are the keys stored on disk, so renaming one leaves any value already saved
     * under the old key unread.
     */
    companion object {
        private const val KEY_DEVELOPER_URL = "developer-url"
        private const val KEY_AUTHENTICATION_ENABLED = "authentication_enabled"
        private const val KEY_AUTHENTICATION_REQUIRED = "authentication_required"
        private const val KEY_P2P_VIRTUAL_COUNTRY = "p2p_virtual_country"
    }
}
