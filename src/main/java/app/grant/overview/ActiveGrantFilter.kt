/*
 * Keeps a reward only when its status is neither IN_FUTURE nor READY_TO_CLAIM, so every other
 * status passes.
 */
package app.grant.overview

import app.signature2.GrantStatus
import app.signature2.Reward

class ActiveGrantFilter(val mapper: DorraLorMapper) : (Reward) -> Boolean {
    override fun invoke(grant: Reward): Boolean {
        return grant.status != GrantStatus.IN_FUTURE && grant.status != GrantStatus.READY_TO_CLAIM
    }
}
