package app.di

import org.koin.android.ext.koin.androidContext
import analytics.settings.ApiClientProvider

/**
 * ApiClientProvider is resolved from the scope once for each value, and DiModules registers it as
 * a singleton definition.
 */
val BrazeInitializerFactory = { scope: kh0.d_2, _: hh0.a_2 ->
    BrazeInitializer.DefaultBrazeInitializer(
        context = scope.androidContext(),
        brazeApiKey = scope.get<ApiClientProvider>(ApiClientProvider::class, null, null).brazeApiKey(),
        brazeCustomApi = scope.get<ApiClientProvider>(ApiClientProvider::class, null, null).brazeCustomApi(),
        firebaseCloudMessagingSenderId = scope.get<ApiClientProvider>(ApiClientProvider::class, null, null)
            .firebaseCloudMessagingSenderId()
    )
}
