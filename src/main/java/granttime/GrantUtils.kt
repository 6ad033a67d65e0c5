package granttime

import app.grant.state.LanbetorGrantState
import app.signature2.Reward

/** Finding the grants still ahead of a moment. */
object GrantUtils {
    /**
     * The grant that starts soonest after [now] (epoch seconds), or null when every grant has
     * already started.
     */
    fun findNextGrant(now: Long, grants: List<Reward>): Reward? =
        grants.filter { it.startTime > now }.minByOrNull { it.startTime }
}

/** When the grant opens, in epoch seconds. */
val Reward.startTime: Long get() = dateStart.value

/** Every grant the state holds, in the state's order. */
fun LanbetorGrantState.grants(): List<Reward> = allGrants
