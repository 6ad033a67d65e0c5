/*
 * Maps a BetaGrantInfoState to its view state by pairing the Beta_Grant_Cheque_Id string from the
 * injected provider with the state's amount, which is passed through unchanged.
 */
package app.screens

import app.explore.StringProvider as AnalyticsService
import beta.grant.BetaGrantInfoState
import beta.grant.BetaGrantInfoViewState
import com.lanbetor.R

class BetaGrantInfoStateMapper(private val analyticsService: AnalyticsService) :
        (BetaGrantInfoState) -> BetaGrantInfoViewState {
    override fun invoke(state: BetaGrantInfoState): BetaGrantInfoViewState {
        return BetaGrantInfoViewState(
            analyticsService.stringProvider.getString(R.string.Beta_Grant_Cheque_Id),
            state.amount
        )
    }
}
