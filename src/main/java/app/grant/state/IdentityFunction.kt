/*
 * Returns the given Grant2 reward as it is, with its Grant2 type kept.
 */
package app.grant.state

import app.signature2.Reward

fun identityFunction(claimable: Reward.Grant2) = claimable
