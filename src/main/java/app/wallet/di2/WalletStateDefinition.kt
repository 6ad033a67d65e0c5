/*
 * Builds the migration-needed check for Koin, taking its only dependency, the EOA wallet token
 * loader, from the scope.
 */
package app.wallet.di2

import app.wallet.migration.MigrationNeededCheck
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val WalletStateDefinition: Scope.(ParametersHolder) -> MigrationNeededCheck.MigrationNeededCheckImpl = {
    MigrationNeededCheck.MigrationNeededCheckImpl(
        loadEoaWalletTokens = get(),
    )
}
