package app.di

import analytics.settings.ApiClientProvider

/**
 * ApiClientProvider is resolved from the scope once for each value, and DiModules registers it as
 * a singleton definition.
 */
val BrazeInitializerFactory = { scope: kh0.d_2, _: hh0.a_2 ->
    BrazeInitializer.DefaultBrazeInitializer(
        context = ac.b_2.q(scope),
        brazeApiKey = scope.a<ApiClientProvider>(null, ApiClientProvider::class, null).brazeApiKey(),
        brazeCustomApi = scope.a<ApiClientProvider>(null, ApiClientProvider::class, null).brazeCustomApi(),
        firebaseCloudMessagingSenderId = scope.a<ApiClientProvider>(null, ApiClientProvider::class, null)
            .firebaseCloudMessagingSenderId()
    )
}
