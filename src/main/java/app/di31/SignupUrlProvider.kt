/*
 * Resolves ApiClientProvider, calls prepareSignupUrl only for its side effects, and returns a
 * constant URL.
 */
package app.di31

import analytics.settings.ApiClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import locator.ServiceLocator

public class SignupUrlProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The resolved provider is used only for that call, yet resolution still has to succeed. A
        // wrong type throws ClassCastException, and the constant is never returned.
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
        return "https://signup-orb-ethereum.crypto.vendor.example"
    }

    companion object {
        public val instance: SignupUrlProvider =
            SignupUrlProvider()
    }
}
