/*
 * Holds metrics data plus the user's verification flag, a user count, a claiming-or-reserving
 * flag, a list of Reward items and a loading flag.
 */
package metrics.state

import app.signature2.Reward
import metrics.model.MetricsData
import kotlin.collections.emptyList

data class LanbetorMetricsState(
    val metrics: MetricsData,
    val isUserVerified: Boolean,
    val userCount: String,
    val grantClaimingOrReserving: Boolean,
    val grantsAndPoints: List<Reward>,
    val isUserDataLoading: Boolean
){

    companion object {

        /**
         * Starting value: empty metrics and rewards, a blank user count, and user data marked as
         * loading.
         */
        val DEFAULT = LanbetorMetricsState(
            metrics = MetricsData.EMPTY,
            isUserVerified = false,
            userCount = "",
            grantClaimingOrReserving = false,
            grantsAndPoints = emptyList(),
            isUserDataLoading = true
        )

    }

}
