/*
 * Keeps only rewards whose end date is strictly after the user's creation time in the given state.
 */
package app.grant.overview

import app.grant.state.LanbetorGrantState as GrantState
import app.signature2.Reward
import epoch.compareTo

class GrantAfterEpochFilter(private val flowConfig: GrantState) : (Reward) -> Boolean {
    override fun invoke(grant: Reward): Boolean = grant.dateEnd > flowConfig.userCreatedAt
}
