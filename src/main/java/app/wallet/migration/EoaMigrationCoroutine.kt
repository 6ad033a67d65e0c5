/*
 * Moves tokens from the EOA wallet to the contract wallet inside a FlowBuilder block, and returns
 * the block's outcome as an Either. Both addresses are bound first. Tokens are then loaded and
 * migrated once. On a Left result, the tokens are loaded again and passed to migrateAfterDelay,
 * and that result is bound.
 */
package app.wallet.migration

import app.text.AddressUtils
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.flow.FlowBuilder

class EoaMigrationCoroutine(
    private val migrationUseCase: TokenMigrator.TokenMigratorImpl,
    private val wallet: LogTag,
) {

    /**
     * A Right from the first migration only writes a debug log before the block completes.
     */
    suspend operator fun invoke() = FlowBuilder.create {
        val contractWalletAddress = bind(migrationUseCase.contractWalletAddress()).value
        val eoaWalletAddress: String = bind(migrationUseCase.eoaWalletAddress())
        // The EOA address string is turned into the address value that both migration attempts
        // use.
        val migrationAddress = AddressUtils.asAddress(eoaWalletAddress)

        // The builder block itself is passed as the scope for loading.
        val eoaWalletTokensToMigrate =
            TokenMigrator.TokenMigratorImpl.loadTokensToMigrate(migrationUseCase, this)

        // migrate tokens from eoa wallet to contract wallet
        when (
            migrationUseCase.migrateTokens(
                eoaWalletTokensToMigrate,
                contractWalletAddress,
                migrationAddress,
                wallet
            )
        ) {
            is Either.Right -> {
                migrationUseCase.logger.d(LogFormatter.format(wallet, "Eoa wallet tokens migrated successfully"))
            }

            is Either.Left -> {
                migrationUseCase.logger.d(LogFormatter.format(wallet, "Eoa retrying migration"))
                // The list is loaded again instead of reusing the first list, so the retry starts
                // from a new load.
                val retryEoaWalletTokensToMigrate =
                    TokenMigrator.TokenMigratorImpl.loadTokensToMigrate(migrationUseCase, this)
                // Only the retry result is bound; the first migration's result only chooses the
                // branch.
                bind(
                    TokenMigrator.TokenMigratorImpl.migrateAfterDelay(
                        migrationUseCase,
                        retryEoaWalletTokensToMigrate,
                        migrationAddress,
                        contractWalletAddress,
                        wallet,
                    )
                )
            }
        }
    }.toEither()
}
