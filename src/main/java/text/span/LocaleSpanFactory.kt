package text.span

import android.os.LocaleList
import android.text.style.LocaleSpan
import app.identity.FetchRetry
import app.locale.LocaleListCompat
import text.platform.PlatformTextPaint

internal object LocaleSpanFactory {

    /**
     * Creates a LocaleSpan for the given locales.
     * LocaleSpan affects text measurement and rendering.
     */
    fun createLocaleSpan(localeList: LocaleListCompat): Any =
        LocaleSpan(LocaleList(*localeList.map(FetchRetry::toLocale)
            .toTypedArray()))

    /**
     * Sets the locale list for a TextPaint, which can affect text measurement and rendering.
     */
    fun applyTextLocales(textPaint: PlatformTextPaint, localeList: LocaleListCompat) {
        // Locales keep list order, the first preferred; android.os.LocaleList throws if any two
        // entries are equal.
        textPaint.textLocales = LocaleList(*localeList.map(FetchRetry::toLocale)
            .toTypedArray())
    }
}
