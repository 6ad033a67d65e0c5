package app.grant.overview

import app.signature2.Reward
import epoch.compareTo

/**
 * Orders the grants tab's cards by start date, earliest first (as the grant list is ordered when
 * it is loaded). sortedWith is stable, so grants starting together keep their order.
 */
class GrantComparator : Comparator<Reward> {
    override fun compare(p0: Reward, p1: Reward): Int = p0.dateStart.compareTo(p1.dateStart)
}
