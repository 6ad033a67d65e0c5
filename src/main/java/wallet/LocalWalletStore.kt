/*
 * Keeps local wallets in SharedPreferences as JSON under three keys: the list of all wallets, one
 * active wallet and one temporary wallet. Every read decodes the stored string again, and a
 * missing, empty or undecodable value comes back as an empty list or null wrapped in Right. Writes
 * re-encode the whole value and use apply. saveWallet updates the list and the active wallet
 * together, and migrateLegacyWallets folds per-user legacy key entries into the list only while it
 * is empty.
 */
package wallet

import android.content.SharedPreferences

import androidx.biometric.n0_2
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.LocalWallet
import com.lanbetor.domain.model.crypto.LocalWalletMetadata
import com.lanbetor.domain.model.crypto.WalletVersion

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import app.functional.Either
import app.functional.right

import app.effect.either
import com.lanbetor.domain.model.crypto.userId

import app.logging2.LogTag
import app.logging2.Logger

import store.WalletStore

/**
 * Nothing is cached in the instance, so every call sees the latest stored strings.
 */
class LocalWalletStore(
    private val preferences: SharedPreferences,
    private val logger: Logger,
) : WalletStore {

    /**
     * Stored JSON that has fields LocalWallet does not declare still decodes instead of throwing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private fun loadWallets(): List<LocalWallet> {
        val jsonString = preferences.getString(PREF_KEY_LOCAL_WALLETS, "")
        // A missing key gives the empty default, or null that orEmpty turns into empty, so
        // decoding is skipped and an empty list is returned.
        return if (jsonString.orEmpty().isNotEmpty()) {
            try {
                json.decodeFromString<List<LocalWallet>>(jsonString.orEmpty()).toMutableList()
            } catch (decodingTrouble: Exception) {
                logger.info(
                    n0_2.m(LogTag.AppAccess, "There was an error while decoding wallet list"),
                )
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    private fun saveWallets(wallets: List<LocalWallet>) {
        val editor = preferences.edit()
        // The whole list overwrites the previous value; there is no entry per wallet.
        editor.putString(PREF_KEY_LOCAL_WALLETS, json.encodeToString(wallets))
        editor.apply()
    }

    private fun saveActiveWallet(wallet: LocalWallet) {
        val editor = preferences.edit()
        editor.putString(PREF_KEY_ACTIVE_WALLET, json.encodeToString(wallet))
        editor.apply()
    }

    override fun clearTemporaryWallet(): Either<AppError, Unit> {
        preferences.edit().remove(PREF_KEY_TEMPORARY_WALLET).apply()
        return Either.Right(Unit)
    }

    override fun clearActiveWallet(): Either<AppError, Unit> {
        preferences.edit().remove(PREF_KEY_ACTIVE_WALLET).apply()
        return Either.Right(Unit)
    }

    override suspend fun getWallets(): Either<AppError, List<LocalWallet>> {
        return either { loadWallets() }
    }

    override fun setTemporaryWallet(wallet: LocalWallet): Either<AppError, Unit> {
        preferences.edit()
            .putString(
                PREF_KEY_TEMPORARY_WALLET,
                json.encodeToString(wallet),
            )
            .apply()
        return Either.Right(Unit)
    }

    override suspend fun upgradeWalletVersions(): Either<AppError, Unit> {
        return either {
            // A null active wallet lets the block finish without writing anything.
            val activeWallet = getActiveWallet().bind()
            activeWallet?.let { wallet ->
                if (wallet.metadata.version != WalletVersion.V2) {
                    saveActiveWallet(
                        wallet.withMetadata(wallet.metadata.copy(version = WalletVersion.V2))
                    )
                }
            }
        }
    }

    override fun getActiveWallet(): Either<AppError, LocalWallet?> {
        val activeWalletJson = preferences.getString(PREF_KEY_ACTIVE_WALLET, "")
        var activeWallet: LocalWallet? = null
        if (activeWalletJson.orEmpty().isNotEmpty()) {
            try {
                activeWallet = json.decodeFromString<LocalWallet>(activeWalletJson.orEmpty())
            } catch (decodingTrouble: Exception) {
                logger.info(
                    n0_2.m(LogTag.AppAccess, "There was an error while decoding the active wallet"),
                )
            }
        }
        // A corrupt entry leaves activeWallet null, so it reads as Right(null), the same as having
        // no active wallet.
        return Either.Right(activeWallet)
    }

    override fun getTemporaryWallet(): Either<AppError, LocalWallet?> {
        val tempWalletJson = preferences.getString(PREF_KEY_TEMPORARY_WALLET, "")

        var tempWallet: LocalWallet? = null
        if (tempWalletJson.orEmpty().isNotEmpty()) {
            try {
                tempWallet = json.decodeFromString<LocalWallet>(tempWalletJson.orEmpty())
            } catch (decodingTrouble: Exception) {
                logger.info(
                    n0_2.m(LogTag.AppAccess, "There was an error while decoding temporary wallet"),
                )
            }
        }
        return Either.Right(tempWallet)
    }

    override suspend fun migrateLegacyWallets(): Either<AppError, Unit> {
        return either {
            val existingWallets = loadWallets().toMutableList()
            // Migration runs only while the list is empty; once any wallet is stored, legacy keys
            // are left in place.
            if (existingWallets.isNotEmpty()) {
                return@either
            }

            // Legacy wallets are stored one per preference key: prefix + user id -> private key
            val allPrefs = preferences.all
            val legacyWalletPrefs = allPrefs.filter { it.key.startsWith("wld_pvt_key_") }

            if (legacyWalletPrefs.isNotEmpty()) {
                logger.verbose(
                    n0_2.m(LogTag.AppAccess, "Performing local wallet migration although users should have been already migrated!"),
                )
            }

            legacyWalletPrefs.forEach { (key, value) ->
                val userId = key.removePrefix("wld_pvt_key_")
                val privateKey = value.toString()

                val wallet = LocalWallet(
                    privateKey = privateKey,
                    metadata = LocalWalletMetadata(
                        userID = userId,
                        version = WalletVersion.UNDEFINED,
                    ),
                )

                // Adds a user only if no wallet with the same user id has been collected yet.
                if (existingWallets.none { it.metadata.userId == userId }) {
                    existingWallets.add(wallet)
                }
            }

            val keysToRemove = legacyWalletPrefs.keys.toList()
            keysToRemove.forEach { key ->
                preferences.edit().remove(key).apply()
            }

            // Also runs when no legacy entries exist, and then an empty list is written.
            saveWallets(existingWallets)

            // An active wallet is set only when exactly one wallet results; with several wallets,
            // none is set.
            if (existingWallets.size == 1) {
                saveActiveWallet(existingWallets.first())
            }
        }
    }

    override suspend fun saveWallet(wallet: LocalWallet): Either<AppError, Unit> {
        return either {
            val currentWallets = loadWallets().toMutableList()
            val existingWallet = currentWallets.firstOrNull { it.metadata.userId == wallet.metadata.userId }
            var walletToActivate = wallet
            if (existingWallet != null) {
                // Incoming metadata wins, and the stored user id and creation time are used only
                // where the incoming ones are null; the version always comes from the incoming
                // wallet. Example: incoming createdAt null with a stored createdAt keeps the
                // stored time.
                val updatedMetadata = LocalWalletMetadata(
                    userID = wallet.metadata.userId ?: existingWallet.metadata.userId,
                    createdAt = wallet.metadata.createdAt ?: existingWallet.metadata.createdAt,
                    version = wallet.metadata.version,
                )
                // The list entry keeps the existing private key with the merged metadata and moves
                // to the end of the list.
                val updatedWallet = existingWallet.withMetadata(updatedMetadata)
                currentWallets.remove(existingWallet)
                currentWallets.add(updatedWallet)
                // The active wallet keeps the incoming key (WalletMigrator saves a new key under the same user).
                walletToActivate = wallet.withMetadata(updatedMetadata)
            } else {
                currentWallets.add(wallet)
            }

            saveWallets(currentWallets)
            // The active wallet is written after the list, and both writes go through apply.
            saveActiveWallet(walletToActivate)
            Unit.right()
        }
    }

    /**
     * Changing these keys would leave data that was already saved under the old names unread.
     */
    companion object {
        private const val PREF_KEY_LOCAL_WALLETS = "local_wallets"
        private const val PREF_KEY_ACTIVE_WALLET = "active_wallet"
        private const val PREF_KEY_TEMPORARY_WALLET = "temporary_wallet"
    }
}
