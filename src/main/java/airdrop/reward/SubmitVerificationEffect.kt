/*
 * Runs the owner's unverified-user confirmation use case and, once it returns, dispatches an
 * EnrollDrop action carrying the accessToken argument.
 */
package airdrop.reward

import airdrop.AirdropAction
import app.store.middleware.EffectScope as LaunchScope
import app.store.middleware.StoreEffect
import effects.Effects

internal suspend fun LaunchScope.submitVerificationEffect(
    owner: ProfileEffectHandler,
    accessToken: String
): StoreEffect {
    val confirmationShown =
        owner
            .unverifiedUserConfirmationShown
            .execute()
            .unwrap()
    return Effects.dispatch { AirdropAction.EnrollDrop(accessToken) }
}
