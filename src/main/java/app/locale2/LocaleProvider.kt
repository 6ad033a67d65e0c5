/*
 * Reports the application's current locale and its BCP 47 language tag, read from the resource
 * configuration.
 */
package app.locale2

import android.app.Application
import android.content.Context
import android.os.Build
import java.util.Locale

/**
 * Reads the current locale from the application's resources configuration.
 */
class LocaleProvider(appContext: Application) : localization.LocaleProvider {
    private val appContext: Context = appContext

    override fun currentLocale2(): Locale {
        // API 24 and up hold a locale list whose first entry is the primary locale; older releases
        // only have one locale field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            appContext.resources.configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION") appContext.resources.configuration.locale
        }
    }

    override fun currentLanguageTag(): String {
        // For example, English (United States) gives "en-US".
        return currentLocale2().toLanguageTag()
    }
}
