/*
 * Koin definition lambda that builds DefaultBrazeInitializer from the Android context and three
 * values read from ApiClientProvider. The provider is looked up from the scope once for each
 * value, with no qualifier and no parameters. The ParametersHolder argument is ignored.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import analytics.settings.ApiClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BrazeInitializerFactory = { scope: Scope, _: ParametersHolder ->
    BrazeInitializer.DefaultBrazeInitializer(
        context = scope.androidContext(),
        brazeApiKey = scope.get<ApiClientProvider>(ApiClientProvider::class, null, null).brazeApiKey(),
        brazeCustomApi = scope.get<ApiClientProvider>(ApiClientProvider::class, null, null).brazeCustomApi(),
        firebaseCloudMessagingSenderId = scope.get<ApiClientProvider>(ApiClientProvider::class, null, null)
            .firebaseCloudMessagingSenderId()
    )
}
