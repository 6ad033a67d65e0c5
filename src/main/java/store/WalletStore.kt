package store

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.LocalWallet
import app.wallet.ensureWalletExists

/**
 * The wallets kept on this device: the list of local wallets, the active one and a temporary one
 * held while an account is being set up. Every call returns its result or the AppError that kept
 * it from one.
 */
interface WalletStore {
    fun clearTemporaryWallet(): Either<AppError, Unit>

    fun clearActiveWallet(): Either<AppError, Unit>

    suspend fun getWallets(): Either<AppError, List<LocalWallet>>

    fun setTemporaryWallet(wallet: LocalWallet): Either<AppError, Unit>

    /** Brings the stored wallets to the current wallet version. */
    suspend fun upgradeWalletVersions(): Either<AppError, Unit>

    /** The active wallet, or null when none is set. */
    fun getActiveWallet(): Either<AppError, LocalWallet?>

    /** The temporary wallet, or null when none is held. */
    fun getTemporaryWallet(): Either<AppError, LocalWallet?>

    /** Moves wallets stored in the old one-key-per-user form into the wallet list. */
    suspend fun migrateLegacyWallets(): Either<AppError, Unit>

    /** Adds [wallet] to the list (or updates the one of the same user) and makes it active. */
    suspend fun saveWallet(wallet: LocalWallet): Either<AppError, Unit>

    /** The active wallet; [AppError.NoActiveWallet] when none is set. */
    fun activeWallet(): Either<AppError, LocalWallet> =
        getActiveWallet().flatMap { ensureWalletExists(it) }

    /** The active wallet, or null when none is set (as [getActiveWallet]). */
    fun currentWallet(): Either<AppError, LocalWallet?> = getActiveWallet()

    fun getWallet(): Either<AppError, LocalWallet?> = getActiveWallet()

    fun loadWallet(): Either<AppError, LocalWallet?> = getActiveWallet()

    /** Runs the legacy wallet migration (as [migrateLegacyWallets]). */
    suspend fun refreshWallet(): Either<AppError, Unit> = migrateLegacyWallets()

    /** Brings the stored wallets to the current version (as [upgradeWalletVersions]). */
    suspend fun performAction(): Either<AppError, Unit> = upgradeWalletVersions()

    /** Drops the temporary wallet once the account no longer needs it (as [clearTemporaryWallet]). */
    fun createWallet(): Either<AppError, Unit> = clearTemporaryWallet()

    /** Deactivates the active wallet (as [clearActiveWallet]). */
    fun provideWallet(): Either<AppError, Unit> = clearActiveWallet()

    /** Saves [wallet] and makes it active (as [saveWallet]). */
    suspend fun save(wallet: LocalWallet): Either<AppError, Unit> = saveWallet(wallet)

    suspend fun store(wallet: LocalWallet): Either<AppError, Unit> = saveWallet(wallet)

    /** Ends the sign-up/sign-in: the temporary wallet is no longer needed. */
    fun commit(): Either<AppError, Unit> = clearTemporaryWallet()

    fun success(): Either<AppError, Unit> = clearTemporaryWallet()
}
