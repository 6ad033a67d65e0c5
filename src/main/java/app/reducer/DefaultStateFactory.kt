/*
 * Supplies the GoToIntro navigation that ClaimRewardsReducer dispatches on ClaimRewardIdle.
 */
package app.reducer

import app.backup.flow.NavigationAction

internal object DefaultStateFactory :
    () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.GoToIntro
}
