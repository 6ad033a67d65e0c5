package app.wallet.di2

import app.di.preferences.getPreferences
import app.wallet.migration.TokenMigrator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Preferences come from getPreferences(); every other dependency is resolved with get() from the
 * same Koin scope.
 */
val WalletRepositoryDefinition: Scope.(ParametersHolder) -> TokenMigrator.TokenMigratorImpl = {
    TokenMigrator.TokenMigratorImpl(
        tokenTransfer = get(),
        walletAddressQuery = get(),
        getUsername = get(),
        transactionPoller = get(),
        loadWalletTokensLegacyUseCase = get(),
        preferences = getPreferences(),
        logger = get(),
    )
}
