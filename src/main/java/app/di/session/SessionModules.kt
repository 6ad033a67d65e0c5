/*
 * Registers one MessagingClient per Koin container, a FirebaseTokenFetcher whose flag is true when
 * either ApiClient path is enabled; the flag is read once, when the instance is built.
 */
package app.di.session

import analytics.settings.ApiClient
import org.koin.dsl.module
import app.messaging.FirebaseTokenFetcher
import app.messaging.MessagingClient

val sessionModule = module {
    single<MessagingClient> {
        val apiClient = get<ApiClient>()
        FirebaseTokenFetcher(get(), apiClient.isPrimaryEnabled() || apiClient.isFallbackEnabled())
    }
}
