/*
 * Builds the wallet migrator for Koin, taking its balance checks, migration steps, migration
 * status observer and logger from the scope and handing it the background dispatcher.
 */
package app.wallet.di2

import app.di.dispatchers.getBackgroundDispatcher
import app.wallet.migration.WalletMigrator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val WalletViewModelDefinition: Scope.(ParametersHolder) -> WalletMigrator.WalletMigratorImpl = {
    WalletMigrator.WalletMigratorImpl(
        hasEoaBalance = get(),
        hasPolygonBalance = get(),
        migrateToPolygonWallet = get(),
        ensureNewWalletDeployed = get(),
        migratePolygonWalletToOptimism = get(),
        observeOptimismMigrationStatus = get(),
        backgroundDispatcher = getBackgroundDispatcher(),
        logger = get(),
    )
}
