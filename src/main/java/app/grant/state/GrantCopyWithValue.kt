/*
 * Returns a copy of a grant with its status replaced, leaving the passed grant unchanged.
 */
package app.grant.state

import app.signature2.GrantStatus
import app.signature2.Reward

internal object GrantCopyWithValue : Function2<Reward.Grant2, GrantStatus, Reward.Grant2> {
    override fun invoke(
        grant: Reward.Grant2,
        value: GrantStatus,
    ) = grant.copy(status = value)
}
