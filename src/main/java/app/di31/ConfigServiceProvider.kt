/*
 * Builds a TokenInterceptor from the value that ApiClientProvider.accessToken() returns when this
 * definition runs.
 */
package app.di31

import app.network.TokenInterceptor
import analytics.settings.ApiClientProvider
import org.koin.core.definition.Definition

val ConfigServiceProvider: Definition<TokenInterceptor> = {
    TokenInterceptor(
        accessTokenProvider = get<ApiClientProvider>().accessToken(),
    )
}
