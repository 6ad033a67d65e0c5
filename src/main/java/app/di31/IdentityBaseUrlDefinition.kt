/*
 * Returns a fixed identity service base URL, but only after calling ensureInitialized() on the
 * scope's ApiClientProvider.
 */
package app.di31

import analytics.settings.ApiClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public val IdentityBaseUrlDefinition: Function2<Scope, ParametersHolder, String> = { scope, it ->
    val provider = scope.get<Any>(ApiClientProvider::class, null, null)
    (provider as ApiClientProvider).ensureInitialized()
    "https://id.service.example/"
}
