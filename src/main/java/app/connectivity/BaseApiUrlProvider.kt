package app.connectivity

import app.developer.GetDeveloperUrl

fun interface BaseApiUrlProvider {

    /**
     * The default is a lambda, evaluated only when it is returned.
     */
    operator fun invoke(forceDefault: Boolean, defaultBaseApiUrl: () -> String): String

    class BaseApiUrlProviderImpl(val getDeveloperUrl: GetDeveloperUrl) : BaseApiUrlProvider {

        override operator fun invoke(
            forceDefault: Boolean,
            defaultBaseApiUrl: () -> String,
        ): String {
            // Read even when forceDefault is true.
            val url = getDeveloperUrl.invoke()

            // Falls back to the default URL when forced or when no developer URL is set.
            return if (forceDefault || url.isEmpty()) {
                defaultBaseApiUrl()
            } else {
                url
            }
        }
    }
}
