/*
 * Builds InitLocalWalletMigrationStep from four services looked up in the Koin scope.
 */
package app.di8

import app.config.GetUserConfigurationValue
import app.landing.InitLocalWalletMigrationStep
import app.login.WalletAccessCheck
import app.login.WalletRefreshSource
import app.logging2.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * InitLocalWalletMigrationStep(userConfigurationValue, migrationStateSynchronization, walletAccessCheck, logger)
 */
internal object ServiceDefinitionN : Function2<Scope, ParametersHolder, InitLocalWalletMigrationStep> {
    override fun invoke(scope: Scope, context: ParametersHolder): InitLocalWalletMigrationStep {
        // Arguments are matched by parameter name. GetUserConfigurationValue is also resolved by
        // FingerprintReducer's definition. WalletRefreshSource becomes
        // performLocalWalletMigration, and WalletAccessCheck becomes isUserLoggedIn.
        return InitLocalWalletMigrationStep(
            getUserConfigurationValue = scope.get<GetUserConfigurationValue>(),
            performLocalWalletMigration = scope.get<WalletRefreshSource>(),
            isUserLoggedIn = scope.get<WalletAccessCheck>(),
            logger = scope.get<Logger2>(),
        )
    }
}
