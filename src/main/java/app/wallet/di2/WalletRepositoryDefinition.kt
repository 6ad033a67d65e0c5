package app.wallet.di2

import app.di.runOrAwait
import app.wallet.migration.TokenMigrator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The run-or-await guard is a new one (runOrAwait()); every other dependency is resolved with get() from the
 * same Koin scope.
 */
val WalletRepositoryDefinition: Scope.(ParametersHolder) -> TokenMigrator.TokenMigratorImpl = {
    TokenMigrator.TokenMigratorImpl(
        sendTokenByEoaWalletAddress = get(),
        myContractWalletAddress = get(),
        myEoaWalletAddress = get(),
        pendingTransactionService = get(),
        loadEoaWalletTokens = get(),
        runOrAwait = runOrAwait(),
        logger = get(),
    )
}
