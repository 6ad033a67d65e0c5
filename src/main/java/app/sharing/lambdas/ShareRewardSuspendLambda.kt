/*
 * Shares the bitmap carried by a ShareWithFriends action through the reducer's share service. The
 * title is the localized Drops_Reward_Share_Title string, and the effect itself returns Unit.
 */
package app.sharing.lambdas

import app.grant.state.GrantsAction
import app.store.middleware.EffectScope as SideEffectScope
import com.lanbetor.R

class ShareRewardSuspendLambda(
    private val reducer: GrantsReducer,
    private val action: GrantsAction.ShareWithFriends
) : suspend (SideEffectScope) -> Unit {
    override suspend fun invoke(scope: SideEffectScope) {
        reducer.shareService.share(
            reducer.getString.get(R.string.Drops_Reward_Share_Title),
            action.bitmap
        )
    }
}
