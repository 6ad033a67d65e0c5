package app.di.session

import analytics.settings.ApiClient
import androidx.appcompat.widget.p_2
import app.messaging.FirebaseTokenFetcher
import app.push.MessagingClient

val sessionModule = p_2.h {
    single<MessagingClient> {
        val apiClient = get<ApiClient>()
        // The second argument is true if either primary or fallback is enabled.
        FirebaseTokenFetcher(get(), apiClient.isPrimaryEnabled() || apiClient.isFallbackEnabled())
    }
}
