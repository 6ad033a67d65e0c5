package airdrop.reward

import airdrop.AirdropsState
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects

// The effect builders AirdropReducer passes its effect and supplier objects to: each runs the
// object the way its own file describes.

/** The unverified-user check before a claim (see verifyUserEffect). */
internal class VerifyUserEffect(
    private val airdropId: String,
    private val airdropState: AirdropsState,
    private val airdropReducer: AirdropReducer,
) : suspend (EffectScope) -> Any? {
    override suspend fun invoke(scope: EffectScope): Any? =
        scope.verifyUserEffect(airdropReducer, airdropState, airdropId)
}

/** The enrollment analytics event with the user's verification (see checkUserVerifiedEffect). */
internal class CheckUserVerifiedEffect(
    private val airdropId: String,
    private val airdropName: String,
    private val airdropReducer: AirdropReducer,
) : suspend (EffectScope) -> Any? {
    override suspend fun invoke(scope: EffectScope): Any? =
        scope.checkUserVerifiedEffect(airdropReducer, airdropId, airdropName)
}

internal fun suspendEffect(loader: DropListLoader): StoreEffect =
    Effects.launch { with(loader) { this@launch.invoke() } }

internal fun suspendEffect(loader: DropEnrollResultLoader): StoreEffect =
    Effects.launch { with(loader) { this@launch.invoke() } }

internal fun dispatch(supplier: MessageStateSupplier): StoreEffect = Effects.dispatch { supplier() }

internal fun dispatch(supplier: IdleStateSupplier): StoreEffect = Effects.dispatch { supplier() }

internal fun dispatch(supplier: SuccessStateSupplier): StoreEffect = Effects.dispatch { supplier() }
