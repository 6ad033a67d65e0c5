/*
 * Resolves ApiClientProvider, calls prepareOrbsUrl only for its side effects, and returns a
 * constant URL. AppUrlProvider and SignupUrlProvider follow the same pattern.
 */
package app.di31

import analytics.settings.ApiClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import locator.ServiceLocator

public class OrbsUrlProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The resolve and the prepare call run on every invoke and must finish before the constant
        // comes back. A throw from either replaces the URL with an exception.
        val clientProvider = ServiceLocator.resolve(
            scope,
            "\$this\$single",
            params,
            "it",
            ApiClientProvider::class.java,
            null,
            null,
        ) as ApiClientProvider

        // The call's result is not used; the URL is fixed.
        clientProvider.prepareOrbsUrl()
        return "https://orbs.vendor-tools.example"
    }

    companion object {
        public val instance: OrbsUrlProvider =
            OrbsUrlProvider()
    }
}
