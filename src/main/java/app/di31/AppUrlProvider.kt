/*
 * Resolves ApiClientProvider, calls prepareAppUrl only for its side effects, and returns a
 * constant URL.
 */
package app.di31

import analytics.settings.ApiClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import locator.ServiceLocator

public class AppUrlProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Resolution happens before the constant is returned. A missing or mistyped
        // ApiClientProvider therefore fails this definition, even though the URL never depends on
        // it.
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
        clientProvider.prepareAppUrl()
        return "https://app.orb.vendor.example/"
    }

    companion object {
        public val instance: AppUrlProvider =
            AppUrlProvider()
    }
}
