/*
 * Reads a grant's status, the read side matching GrantCopyWithValue's write.
 */
package app.grant.state

import app.signature2.GrantStatus
import app.signature2.Reward

internal object GrantValueGetter : Function1<Reward.Grant2, GrantStatus> {
    override fun invoke(grant: Reward.Grant2) = grant.status
}
