package app.claim2

import app.grant.state.GrantsAction
import app.grants.isWelcome
import app.signature2.Reward
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects

// The call forms the claim reducer and its effects use, over the tree's own types.

/** Whether a grant is selected: the grant state holds [Reward.EmptyReward] when none is. */
internal fun Effects.isPresent(grant: Reward): Boolean = grant != Reward.EmptyReward

/** The drawn signature the verify click carries, null when none was drawn. */
internal val GrantsAction.VerifyClicked.bitmap get() = signature

/**
 * Whether the claim goes to the welcome grant: it is the grant selected (or none is). The welcome
 * grant is no vesting grant of its own, so a claim with a selected grant's id would miss it.
 */
internal fun Effects.isNull(grant: Reward): Boolean = grant == Reward.EmptyReward || grant.isWelcome

/** Runs an effect class of this package (as SaveSignatureLambda) in the background. */
internal fun Effects.asyncEffect(effect: suspend (EffectScope) -> StoreEffect): StoreEffect = launch { effect(this) }

/** The effect a failed claim answers with, as its handler builds it. */
internal fun Effects.failureEffect(handler: () -> StoreEffect): StoreEffect = handler()
