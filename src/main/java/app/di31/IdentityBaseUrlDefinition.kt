package app.di31

import analytics.settings.ApiClientProvider
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/**
 * ApiClientProvider is resolved and initialized before the fixed identity base URL is returned,
 * though the URL does not depend on it.
 */
public val IdentityBaseUrlDefinition: Function2<Scope2, InstanceContext, String> = { scope, it ->
    val provider = scope.get<Any>(ApiClientProvider::class, null, null)
    (provider as ApiClientProvider).ensureInitialized()
    "https://id.service.example/"
}
