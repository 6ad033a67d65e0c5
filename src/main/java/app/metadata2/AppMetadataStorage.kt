/*
 * Stores app metadata as a JSON string under a single SharedPreferences key, fulfilling the
 * AppMetadataStore contract. saveAppMetadata serializes with the shared Json instance, and
 * loadAppMetadata decodes the same key. A missing key and an undecodable value both yield null,
 * but only the latter is logged.
 */
package app.metadata2

import android.content.SharedPreferences
import androidx.biometric.n0_2
import app.logging2.LogTag
import app.logging2.Logger2
import app.metadata.AppMetadataStore
import com.lanbetor.domain.model.appMetadata.AppMetadata
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class AppMetadataStorage(
    /**
     * Preferences used to save and load metadata.
     */
    private val preferences: SharedPreferences,

    /**
     * Logger to log error states.
     */
    private val logger: Logger2

) : AppMetadataStore {
    /**
     * JSON parser for converting stored data into [AppMetadata] format instance.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override fun loadAppMetadata(): AppMetadata? {
        // An absent key returns null at once, without decoding or logging.
        return preferences.getString(KEY_APP_METADATA, null)?.let { value ->
            try {
                // ignoreUnknownKeys lets stored values with extra fields still decode, while
                // malformed JSON or a missing required field throws into the catch below.
                json.decodeFromString<AppMetadata>(value)
            } catch (e: Exception) {
                val tag = LogTag.DynamicAppMetadataTag
                // The failure is logged verbosely with the exception text, and null is returned so
                // callers treat it like no stored metadata.
                logger.logVerbose(n0_2.m(tag, "There was an error while decoding app metadata: $e"))

                null
            }
        }
    }

    override fun saveAppMetadata(appMetadata: AppMetadata) {
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so an
        // immediate load sees the new value.
        preferences.edit()
            .putString(KEY_APP_METADATA, json.encodeToString(appMetadata))
            .apply()
    }

    /**
     * SharedPreferences keys.
     */
    companion object {
        /**
         * [AppMetadata] key in shared preferences.
         */
        private const val KEY_APP_METADATA = "KEY_APP_METADATA"
    }
}
