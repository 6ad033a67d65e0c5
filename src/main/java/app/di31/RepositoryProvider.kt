/*
 * Builds an AccessTokenInterceptor from the value that ApiClientProvider.accessToken() returns
 * when this definition runs.
 */
package app.di31

import app.network.AccessTokenInterceptor
import analytics.settings.ApiClientProvider
import org.koin.core.definition.Definition

val RepositoryProvider: Definition<AccessTokenInterceptor> = {
    AccessTokenInterceptor(
        accessTokenProvider = get<ApiClientProvider>().accessToken(),
    )
}
