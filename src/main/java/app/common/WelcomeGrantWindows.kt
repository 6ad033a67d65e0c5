package app.common

import app.identity.Chain
import app.signature2.Reward
import com.lanbetor.graphql.type.NetworkEnum
import network.NetworkMapper

/*
 * Where a welcome grant fits among the other grants: after the most recent grant that has ended,
 * and ahead of the grant still running or next to come (which is then moved behind it).
 */

/** The grant that ended last before [now] (epoch seconds), or null when none has ended. */
fun findMostRecentPastWelcomeGrantTx(now: Long, grants: List<Reward.Grant2>): Reward.Grant2? =
    grants.filter { it.dateEnd.value < now }.maxByOrNull { it.dateEnd.value }

/** The earliest-starting grant that has not ended at [now], or null when there is none. */
fun findUpcomingWelcomeGrantTx(now: Long, grants: List<Reward.Grant2>): Reward.Grant2? =
    grants.filter { it.dateEnd.value >= now }.minByOrNull { it.dateStart.value }

/** This chain as the backend's network argument. */
fun Chain.toNetworkEnum(): NetworkEnum = NetworkMapper.toNetworkEnum(this)
