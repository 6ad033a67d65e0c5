package accounts

import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.CryptoError
import com.lanbetor.domain.model.crypto.LocalWallet
import com.lanbetor.domain.model.crypto.WalletVersion
import com.lanbetor.domain.model.crypto.userId
import app.functional.either
import app.transaction.status.EtherService
import app.wallet.factory.WalletFactory
import app.functional.Either
import app.logging2.LogTag
import app.logging2.Logger2
import app.logging2.LogFormatter.format as logMessage
import storage.WalletStore
import app.util.AddressUtils
import usecase.UseCase
import auth.verification.remote.VerificationRepository

/** Migrates the active wallet to a new wallet registered under the same user. */
interface WalletMigrator : UseCase {

    /** Moves the active wallet to a new key under the same user. */
    suspend fun migrate(): Either<AppError, Unit>

    override suspend fun invoke(): Either<AppError, Unit> = migrate()

    /** Implementation of [WalletMigrator]. */
    class WalletMigratorImpl(
        private val userService: VerificationRepository,
        private val walletFactory: WalletFactory,
        private val walletStore: WalletStore,
        private val etherService: EtherService,
        private val logger: Logger2,
    ) : WalletMigrator {

        override suspend fun migrate(): Either<AppError, Unit> {
            return either<AppError, Unit> {

                logger.logDebug(logMessage(LogTag.AppAccessTag, "Hubble Auth migration started"))

                // Get existing wallet
                val existingWallet = walletStore.activeWallet().bind()
                val oldWallet = checkWallet(existingWallet).bind()

                // Create new wallet
                val newWallet = walletFactory.createWallet().bind()

                // Register that wallet under existing user_id
                val newWallet2 = newWallet.withUserId(oldWallet.metadata.userId.orEmpty())
                val publicKey = etherService.addressFromKey(newWallet2.privateKey).bind()
                // The new wallet's address is registered, and the old wallet's key proves the
                // existing account it moves to (MigrateAuthFromHubble's newEoaAddress, oldPrivateKey).
                val walletId = AddressUtils.toWalletId(oldWallet.privateKey)
                oldWallet.metadata.userId?.let { newWallet2.withUserId(it) }
                userService.resendCode(publicKey.value.value, oldWallet.privateKey).bind()

                // Store new wallet
                walletStore.saveWallet(newWallet2).bind()

                logger.logDebug(logMessage(LogTag.AppAccessTag, "Hubble Auth migration success"))
            }
                .also {

                    // Failures are only logged here; the Either is returned unchanged.
                    if (it is Either.Left) {
                        logger.logVerbose(
                            logMessage(LogTag.AppAccessTag, "Hubble Auth migration failed: ${it.value}"))
                    }

                }
        }

        private fun checkWallet(wallet: LocalWallet?): Either<AppError, LocalWallet> {
            return when {
                wallet == null -> Either.Left(CryptoError.NoActiveWallet)
                wallet.privateKey.isEmpty() -> Either.Left(CryptoError.MissingPrivateKey)
                // Versions V2 and any with code above 2 are already migrated, so only older
                // wallets holding a private key go on to migration.
                wallet.metadata.version == WalletVersion.V2 || wallet.metadata.version.code > 2 -> Either.Left(CryptoError.WalletMigrationNotRequired)
                else -> Either.Right(wallet)
            }
        }
    }
}
