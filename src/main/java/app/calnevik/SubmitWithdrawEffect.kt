/*
 * Builds a withdraw callback URL from the state, a public key id, the reducer's base URL and the
 * user's wallet address, then returns an action that stores it.
 */
package app.calnevik

import app.offramp.WalletEvent as WithdrawEvent
import app.offramp.WithdrawState
import app.store.middleware.EffectScope as AsyncResultKt
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects

suspend fun EffectScope.submitWithdraw(
	reducer: WithdrawReducer2,
	state: WithdrawState,
): StoreEffect {
	// a failed lookup falls back to an empty public key id
	val publicKeyId =
		reducer.publicKeyIdQuery.execute()
			.fold({ "" }, { it })
	// Unlike the key id lookup above, this result has no fallback and is unwrapped directly.
	val walletAddress = reducer.meQuery.invoke().unwrap().walletAddress
	val callbackUrl =
		reducer.withdrawUrlMapper.submitWithdraw(
			state,
			publicKeyId,
			reducer.baseUrl,
			walletAddress,
		)
	return Effects.action { WithdrawEvent.Update.UpdateUrl(callbackUrl) }
}
