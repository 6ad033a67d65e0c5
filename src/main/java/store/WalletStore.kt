package store

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.LocalWallet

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
}
