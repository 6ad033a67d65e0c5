/*
 * Stateless predicate keeping only rewards whose isFlagged is false.
 */
package app.grant.overview

import app.grants.isFlagged
import app.signature2.Reward

object UnflaggedGrantFilter : (Reward) -> Boolean {
    override fun invoke(grant: Reward): Boolean = !grant.isFlagged
}
