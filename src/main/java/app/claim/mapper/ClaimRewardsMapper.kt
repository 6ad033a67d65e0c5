/*
 * Maps a claim rewards page status to the view state of its claim button and its dialog and
 * success flags.
 */
package app.claim.mapper

import app.wallet.tokens.ClaimRewardsPageState
import app.wallet.tokens.ClaimRewardsStatus
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import ui.viewstate.ClaimButtonState
import ui.viewstate.ClaimRewardsViewState

class ClaimRewardsMapper(
    val getString: Strings,
) {
    fun map(state: ClaimRewardsPageState): ClaimRewardsViewState {
        // Claiming and claimed-with-errors each have their own button text; every other status,
        // including CLAIMING_DONE, shows the plain claim text.
        val claimButtonText =
            when (state.status) {
                ClaimRewardsStatus.CLAIMING_REWARDS -> R.string.Claim_Rewards_Page_Button_Claiming_Text
                ClaimRewardsStatus.CLAIMED_REWARDS_WITH_ERRORS -> R.string.Claim_Rewards_Page_Button_Error_Text
                else -> R.string.Claim_Rewards_Page_Button_Claim_Text
            }

        // The button is disabled only while claiming; the error string is resolved on every call,
        // though hasError is set only for claimed-with-errors.
        return ClaimRewardsViewState(
            claimButton =
                ClaimButtonState(
                    isEnabled = state.status != ClaimRewardsStatus.CLAIMING_REWARDS,
                    text = getString.getString(claimButtonText),
                    hasError = state.status == ClaimRewardsStatus.CLAIMED_REWARDS_WITH_ERRORS,
                    error = getString.getString(R.string.Claim_Rewards_Page_Error_Label),
                ),
            showCongratsDialog = state.status == ClaimRewardsStatus.CLAIMED_REWARDS_WITH_ERRORS,
            showClaimSuccess = state.status == ClaimRewardsStatus.CLAIMING_DONE,
        )
    }
}
