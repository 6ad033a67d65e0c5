/*
 * Decides whether a claim first needs an unverified-user confirmation: if the owner's use case
 * says so, the modal opens with the access token; otherwise the claim goes on through handleClaim.
 */
package airdrop.reward

import airdrop.AirdropsState
import app.backup.flow.NavigationAction
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects

internal suspend fun EffectScope.verifyUserEffect(
    owner: AirdropReducer,
    state: AirdropsState,
    accessToken: String
): StoreEffect {
    val unverified =
        owner.shouldShowUnverifiedUserConfirmation
            .execute()
            .unwrap()
    return if (unverified) {
        Effects.dispatch { NavigationAction.ShowUserUnverifiedModal(accessToken) }
    } else {
        owner.handleClaim(state, accessToken, false)
    }
}
