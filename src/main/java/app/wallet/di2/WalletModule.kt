package app.wallet.di2

import app.wallet.migration.MigrationNeededCheck
import app.wallet.migration.TokenMigrator
import app.wallet.migration.WalletMigrator
import org.koin.dsl.module

/**
 * Koin builds singles on first request, so declaration order does not constrain dependencies.
 */
val walletModule =
    module {
        // Each single gives every injection of this interface the same instance.
        single<TokenMigrator>(definition = WalletRepositoryDefinition)
        single<MigrationNeededCheck>(definition = WalletStateDefinition)
        single<WalletMigrator>(definition = WalletViewModelDefinition)
    }
