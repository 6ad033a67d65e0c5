package app.di31

import analytics.settings.ApiClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.ServiceLocator

/**
 * ApiClientProvider is resolved and initialized before the fixed identity base URL is returned,
 * though the URL does not depend on it.
 */
public val IdentityBaseUrlDefinition: Function2<Scope, ParametersHolder, String> = { scope, it ->
    val provider = ServiceLocator.locate(scope, "${'$'}this${"$"}single", it, "it",
            ApiClientProvider::class.java, null, null)
    (provider as ApiClientProvider).ensureInitialized()
    "https://id.service.example/"
}
