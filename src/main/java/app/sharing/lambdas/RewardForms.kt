package app.sharing.lambdas

import app.signature2.GrantId
import app.signature2.Reward

/**
 * The id of this grant, as the grant navigation actions take it.
 */
internal fun Reward.id(): GrantId = grantId
