/*
 * Builds the status line under a grant card. Most statuses map to a fixed string. Claimable and
 * processing rewards, and acquired signatures, depend on the flow type. Future rewards get a
 * countdown to their start time, measured against DateTimeProvider. Empty text comes back for the
 * none flow, for ready-to-claim and for unlisted statuses.
 */
package app.grant.overview

import app.grant.state.LanbetorGrantState as GrantState
import app.grants.isAlpha
import app.signature2.GrantStatus
import app.signature2.Reward
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import duration.TimeSpan as DurationBuilder
import app.time.DateTimeProvider

class GrantStatusMapper(
    private val stringProvider: Strings,
    private val dateTimeProvider: DateTimeProvider,
) {
    fun getStatusText(grant: Reward, flowType: GrantState.FlowType): String {
        // Only future alpha rewards get the coming-soon text; other alpha rewards fall through to
        // the status branch.
        return if (grant.isAlpha && grant.status == GrantStatus.IN_FUTURE) {
            stringProvider.getString(R.string.Alpha_Grant_Coming_Soon)
        } else when (grant.status) {
            GrantStatus.AVAILABLE -> stringProvider.getString(R.string.Grant_Status_Claimed_Label)
            GrantStatus.PENDING -> stringProvider.getString(R.string.Grant_Status_Reserved_Label)
            GrantStatus.CLAIMABLE -> getClaimActionText(flowType)
            GrantStatus.PROCESSING -> getClaimActionText(flowType)
            // This when has no else, so adding a FlowType value stops it compiling until a case is
            // added.
            GrantStatus.SIGNATURE_AQUIRED -> when (flowType) {
                GrantState.FlowType.FlowTypeClaim -> stringProvider.getString(R.string.Grant_Overview_Claiming_Status)
                GrantState.FlowType.FlowTypeNone -> ""
                GrantState.FlowType.FlowTypeReserve -> stringProvider.getString(R.string.Grant_Overview_Reserving_Status)
            }
            GrantStatus.SIGNATURE_FAILED -> stringProvider.getString(R.string.Grant_Status_Missed_Label)
            GrantStatus.IN_FUTURE -> {
                // Seconds left until the grant becomes available
                val seconds = (grant.dateStart.value - dateTimeProvider.nowInSeconds()).toInt()
                val duration = DurationBuilder.Seconds(seconds).build()
                // Only the largest positive unit is shown, so a duration of 1 day and 3 hours
                // prints the days label with 1.
                if (duration.days > 0) {
                    stringProvider.formatString(
                        R.string.Grant_Status_Available_In_Days_Label,
                        duration.days
                    )
                } else if (duration.hours > 0) {
                    stringProvider.formatString(
                        R.string.Grant_Status_Available_In_Hours_Label,
                        duration.hours
                    )
                } else if (duration.minutes > 0) {
                    stringProvider.formatString(
                        R.string.Grant_Status_Available_In_Minutes_Label,
                        duration.minutes
                    )
                } else {
                    // Under a minute, and any case with no positive unit, shows 0 minutes.
                    stringProvider.formatString(R.string.Grant_Status_Available_In_Minutes_Label, 0)
                }
            }
            GrantStatus.READY_TO_CLAIM -> ""
            else -> ""
        }

    }

    /**
     * Shared by the claimable and processing statuses, so their text depends only on the flow.
     */
    fun getClaimActionText(flowType: GrantState.FlowType): String {
        return when (flowType) {
            GrantState.FlowType.FlowTypeNone -> ""
            GrantState.FlowType.FlowTypeReserve -> stringProvider.getString(R.string.Grant_Status_Reserve_Ready_Label)
            GrantState.FlowType.FlowTypeClaim -> stringProvider.getString(R.string.Grant_Status_Claim_Ready_Label)
        }
    }
}
