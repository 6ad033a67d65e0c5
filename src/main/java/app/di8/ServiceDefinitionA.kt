/*
 * Builds the AppInitReducer from five services resolved in the Koin scope when this definition is
 * invoked. If any of them has no registered definition, get throws and no reducer is created.
 */
package app.di8

import app.landing.AppInitReducer
import app.identity.query.ExternalServicesSetup
import app.login.WalletAccessCheck
import app.login.WalletCompatibilityCheck
import app.auth4.SaltedHashSource
import app.logging2.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AppInitReducer(mockedLoginStep, externalServicesSetup, walletAccessCheck, logger, mockSaltedHashAuthStore)
 */
internal object ServiceDefinitionA : Function2<Scope, ParametersHolder, AppInitReducer> {
    override fun invoke(scope: Scope, context: ParametersHolder): AppInitReducer {
        // The arguments are named, so their order need not match the constructor.
        // WalletAccessCheck fills isUserLoggedIn and SaltedHashSource fills getMarbleData.
        return AppInitReducer(
            ensureAppCompatibility = scope.get<WalletCompatibilityCheck>(),
            isUserLoggedIn = scope.get<WalletAccessCheck>(),
            logger = scope.get<Logger2>(),
            setUserExternalServices = scope.get<ExternalServicesSetup>(),
            getMarbleData = scope.get<SaltedHashSource>(),
        )
    }
}
