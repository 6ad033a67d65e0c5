/*
 * Builds FingerprintReducer. It uses the deviceid ApiClient as its fingerprint provider and also
 * takes the user configuration lookup.
 */
package app.di8

import app.config.GetUserConfigurationValue
import app.landing.FingerprintReducer
import deviceid.ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FingerprintReducer(get, get)
 */
internal object ServiceDefinitionH : Function2<Scope, ParametersHolder, FingerprintReducer> {
    override fun invoke(scope: Scope, context: ParametersHolder): FingerprintReducer {
        // Both services are looked up on each invoke. A missing definition for either makes get
        // throw.
        return FingerprintReducer(
            fingerprintProvider = scope.get<ApiClient>(),
            getUserConfigurationValue = scope.get<GetUserConfigurationValue>(),
        )
    }
}
