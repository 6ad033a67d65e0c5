package app.di31

import analytics.settings.ApiClientProvider
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2
import locator.ServiceLocator

public class SignupUrlProvider : Function2<d_2, a_2, Any> {
    override fun invoke(scope: d_2, params: a_2): Any {
        // Resolution runs first, so a resolve or cast failure aborts this definition before the
        // URL is returned.
        val apiClientProvider = ServiceLocator.resolve(
            scope,
            "\$this\$single",
            params,
            "it",
            ApiClientProvider::class.java,
            null,
            null,
        ) as ApiClientProvider

        // The call's result is not used; the URL is fixed.
        apiClientProvider.prepareSignupUrl()
        // The URL has no path and no trailing slash.
        return "https://signup-orb-ethereum.crypto.vendor.example"
    }

    companion object {
        public val instance: SignupUrlProvider =
            SignupUrlProvider()
    }
}
