package app.interceptors

import localization.LocaleProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the backend the user's language (the app's current locale as an IETF tag such as "en-US"),
 * so that texts in its answers come in that language.
 */
class UserAgentInterceptor(private val localeProvider: LocaleProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val languageTag = localeProvider.currentLanguageTag()
        if (languageTag.isEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HEADER, languageTag).build())
    }

    companion object {
        const val HEADER = "Accept-Language"
    }
}
