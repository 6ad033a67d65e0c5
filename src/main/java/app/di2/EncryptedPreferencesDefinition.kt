/*
 * Supplies a SharedPreferences whose contents are encrypted, by passing the application context, a
 * master key, a fixed file name and encryption schemes to EncryptedSharedPreferences.create.
 */
package app.di2

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object EncryptedPreferencesDefinition : (Scope, ParametersHolder) -> SharedPreferences {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): SharedPreferences {
        val context = `$this$single`.androidApplication()
        // MasterKeys.getOrCreate returns the alias of an AES-256-GCM key in the Android keystore
        // and creates it on first use; keys use AES256-SIV so the same key always encrypts the
        // same way, values use AES256-GCM.
        return EncryptedSharedPreferences.create("lanbetor_secret_shared_preferences", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    }
}
