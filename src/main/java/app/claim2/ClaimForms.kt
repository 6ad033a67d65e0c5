package app.claim2

import app.grant.state.GrantsAction
import app.signature2.Reward
import effects.Effects

// The call forms the claim reducer and its effects use, over the tree's own types.

/** Whether a grant is selected: the grant state holds [Reward.EmptyReward] when none is. */
internal fun Effects.isPresent(grant: Reward): Boolean = grant != Reward.EmptyReward

/** The drawn signature the verify click carries, null when none was drawn. */
internal val GrantsAction.VerifyClicked.bitmap get() = signature
