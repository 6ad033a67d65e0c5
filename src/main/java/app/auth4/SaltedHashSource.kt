/*
 * Picks a background per wallet by looking up a key derived from a SHA-256 hash of the salt and
 * the encoded wallet private key. Before the lookup, the marble cache is reset when it has never
 * been refreshed or when the configured refresh time is newer. The work runs through runOrAwait.
 * Within that block any error, such as a missing wallet, is swallowed into Background.Default, so
 * the block itself always returns Right.
 */
package app.auth4

import app.user.model2.Background
import app.result.nonNullOrError
import app.config.GetUserConfigurationValue
import app.flags.FeatureFlag as UserConfigurationKey
import app.keys.encodeKey
import app.marble.cache.MarbleDataSource as MarbleRepository
import app.runner.RunOrAwait
import app.time.toEpoch
import app.usecase.UseCase2
import app.wallet.WalletStore
import app.functional.Either
import app.functional.effect.effect
import com.lanbetor.domain.common.error.AppError
import java.math.BigInteger
import java.security.MessageDigest

interface SaltedHashSource : UseCase2<Background> {

    class SaltedHashSourceImpl(
        private val marbleRepository: MarbleRepository,
        private val runOrAwait: RunOrAwait<Background>,
        private val walletStore: WalletStore,
        private val salt: String,
        private val getUserConfigurationValue: GetUserConfigurationValue,
    ) : SaltedHashSource {
        override suspend fun execute(): Either<AppError, Background> {
            return runOrAwait.runOrAwait {
                val background = effect<AppError, Background> {
                    // The configured time is converted to an epoch so it can be compared with the
                    // stored refresh time.
                    val latestMarbleRefresh =
                        getUserConfigurationValue(UserConfigurationKey.LatestMarbleRefreshFlag).toEpoch()

                    val lastMarbleRefresh = marbleRepository.getLastRefresh()?.toEpoch()

                    // Reset the stored marble when it was never refreshed or the configured refresh is newer
                    if (lastMarbleRefresh == null ||
                        latestMarbleRefresh.isAfter(lastMarbleRefresh)
                    ) {
                        // The reset runs before the key is derived, so it still happens if the
                        // wallet lookup later fails.
                        marbleRepository.reset()
                    }

                    // A null wallet becomes an error here, and that error leads to the default
                    // background.
                    val wallet = nonNullOrError(walletStore.getWallet().bind()).bind()
                    val privateKey = encodeKey(wallet.privateKey).bind()
                    // The salt comes first. Changing the order or the salt changes the digest and
                    // therefore the lookup key.
                    val combined = this@SaltedHashSourceImpl.salt + privateKey
                    val md = MessageDigest.getInstance(ALGORITHM)
                    val digest = md.digest(combined.toByteArray())
                    // The 32 digest bytes become 64 hex digits, which are read as a non-negative
                    // number. For example, bytes 0x01 0xff give "01ff", which is 511, so leading
                    // zeros vanish in the decimal key.
                    val bigInt = BigInteger(digest.joinToString("") { "%02x".format(it) }, 16)
                    val result = bigInt.toString()
                    marbleRepository.getBackground(result).bind()
                }.toEither().fold({ Background.Default }, { it }) // any error falls back to the default background
                Either.Right(background)
            }
        }
    }

    companion object {
        private const val ALGORITHM = "SHA-256"
    }
}
