/*
 * Turns a LanbetorGrantState into a GrantsInfoViewState whose only field is an optional next-grant
 * label. The mapper just holds the formatter, and the private extension does the work with the
 * formatter's clock and string provider.
 */
package app.screens

import com.lanbetor.R
import text.format.ResourceDateFormatter
import grants.GrantsInfoViewState
import granttime.GrantUtils
import granttime.grants
import granttime.startTime
import app.grant.state.LanbetorGrantState
import kotlin.math.max

class GrantsInfoViewStateMapper(
    private val resourceDateFormatter: ResourceDateFormatter
) : (LanbetorGrantState) -> GrantsInfoViewState {
    override fun invoke(state: LanbetorGrantState): GrantsInfoViewState {
        return GrantsInfoViewState(
            state.getNextGrantIn(resourceDateFormatter)
        )
    }
}

private fun LanbetorGrantState.getNextGrantIn(resourceDateFormatter: ResourceDateFormatter): String? {
    val currentTime = resourceDateFormatter.dateTimeProvider.now()

    val nextGrant = GrantUtils.findNextGrant(currentTime, grants())
    // Stays 0 when no next grant is found, which falls into the else branch and yields null.
    var hoursRemaining = 0L
    if (nextGrant != null) {
        // max clamps a grant whose start has already passed to zero. The integer division then
        // floors, so 7,199 seconds gives 1 and 3,599 gives 0, which hides the label.
        val secondsRemaining = max(0L, nextGrant.startTime - currentTime)
        hoursRemaining = secondsRemaining / 3_600L // seconds per hour
    }
    val label = resourceDateFormatter.stringProvider.getString(
        R.string.Grants_Tab_Next_Grant_Label,
        hoursRemaining.toString()
    )

    // The label is only shown while the next grant is one to 24 hours away.
    return when (hoursRemaining) {
        in 1L..24L -> label

        else -> null
    }
}
