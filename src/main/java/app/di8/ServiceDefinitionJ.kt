/*
 * Builds FetchConfigurationStep from four inputs: a dispatcher from the scope extension
 * getBackgroundDispatcher, a logger, and two configuration sources.
 */
package app.di8

import app.landing.FetchConfigurationStep
import app.config.LoadInitialUserConfiguration as UserConfigurationLoader
import app.config.StoreClient
import app.di.dispatchers.getBackgroundDispatcher
import app.logging2.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FetchConfigurationStep(backgroundDispatcher, logger, userConfigurationLoader, storeClient)
 */
internal object ServiceDefinitionJ : Function2<Scope, ParametersHolder, FetchConfigurationStep> {
    override fun invoke(scope: Scope, context: ParametersHolder): FetchConfigurationStep {
        // The alias UserConfigurationLoader resolves to LoadInitialUserConfiguration, so the
        // lookup is unaffected by the rename. StoreClient fills the userConfigurationAsString
        // parameter.
        return FetchConfigurationStep(
            backgroundDispatcher = scope.getBackgroundDispatcher(),
            logger = scope.get<Logger2>(),
            loadInitialUserConfiguration = scope.get<UserConfigurationLoader>(),
            userConfigurationAsString = scope.get<StoreClient>(),
        )
    }
}
