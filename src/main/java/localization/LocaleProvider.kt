package localization

import java.util.Locale

/** The locale the user runs the app in. */
interface LocaleProvider {
    fun currentLocale2(): Locale

    /** The IETF BCP 47 tag of [currentLocale2], such as "en-US". */
    fun currentLanguageTag(): String
}
