package airdrop.reward

import airdrop.AirdropsState
import android.graphics.Bitmap
import app.airdrop.AirdropRepository
import app.functional.Either
import app.identity.Chain
import app.identity.Nullifier
import app.identity.Proof
import app.identity.Signal
import app.sharing.Analytics
import app.signup.IsUserVerified
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.common.error.AppError
import effects.Effects
import token.Token

// The call forms DropsReducer and its effects use, over the project's types.

/** The reducer the drop claim runs with. */
internal typealias AirdropClaimHandler = DropsReducer

internal val DropsReducer.stringProvider: Strings get() = getString

internal val DropsReducer.airdropRepository: AirdropRepository get() = repository

/** Asked before a claim is sent: the network the user's transactions go to. */
internal val DropsReducer.beforeClaim: app.login.Analytics get() = getPreferredEthNetwork

/** Shares [bitmap] through the system share sheet under [title]. */
internal fun Analytics.share(title: String, bitmap: Bitmap) = shareScreenshot(title, bitmap)

/** Whether the user is verified (the query without its parameters). */
internal suspend operator fun IsUserVerified.invoke(): Either<AppError, Boolean> = isVerified()

/** The Right value; a Left ends the running effect with its error. */
internal suspend fun <R> EffectScope.bind(result: Either<AppError, R>): R = unwrap(result)

/** Claims a drop level with the proof of its completion, on [chain]. */
internal suspend fun AirdropRepository.claim(
    proof: Proof,
    signal: Signal,
    externalNullifier: Nullifier,
    nullifier: Nullifier,
    root: String,
    chain: Chain,
): Either<AppError, Unit> = soltaRex(proof.value, signal.value, externalNullifier.value, nullifier.value, root, chain)

/** Favourites the token of the drop [airdropId] (see EntryByIdRefresher). */
internal fun refreshAirdropById(
    owner: DropsReducer,
    state: AirdropsState,
    airdropId: String,
): suspend EffectScope.() -> Unit = { with(EntryByIdRefresher(owner, state, airdropId)) { invoke() } }

/** Claims the reward of a completed level (see claimAirdrop). */
internal class ClaimAirdropSuspendLambda(
    private val tokenSymbol: Token.Symbol,
    private val state: AirdropsState,
    private val reducer: DropsReducer,
    private val externalNullifier: Nullifier,
    private val airdropId: String,
) : suspend (EffectScope) -> Any? {
    override suspend fun invoke(scope: EffectScope): Any? =
        tokenSymbol.value.claimAirdrop(state, reducer, externalNullifier.value, airdropId).invoke(scope)
}

internal fun Effects.single(supplier: EntryRefreshActionSupplier): StoreEffect = Effects.dispatch { supplier() }

internal fun Effects.single(supplier: PendingEntryActionSupplier): StoreEffect = Effects.dispatch { supplier() }

internal fun Effects.single(supplier: FallbackEntryActionSupplier): StoreEffect = Effects.dispatch { supplier() }

internal fun Effects.launchEffect(saver: ShareRewardBitmapSaver): StoreEffect =
    Effects.launch { with(saver) { this@launch.invoke() } }

internal fun Effects.suspendEffect(loader: RewardShareLoader): StoreEffect =
    Effects.launch { with(loader) { this@launch.invoke() } }
