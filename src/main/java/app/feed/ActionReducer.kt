/*
 * Turns store actions into effects. A LoadItems action starts a suspending fetch of support
 * parameters, and the response then becomes a navigation action that opens a new support ticket
 * prefilled from it. Any other action gives NoEffect. The state argument is never read, so the
 * result depends only on the action and the fetched response.
 */
package app.feed

import accountrecovery.AppAccessAction.LoadItems
import accountrecovery.AppAccessState
import app.backup.flow.NavigationAction
import app.bloc.ReducerOf as Reducer
import app.config.FeedSource
import effects.Effects
import app.store.middleware.StoreEffect

internal class ActionReducer(
    private val supportUtil: FeedSource,
) : Reducer<AppAccessState, Any> {
    /**
     * The action is matched by its runtime type, so an action of any type can be passed in without
     * failing.
     */
    override fun reduce(state: AppAccessState, action: Any): StoreEffect =
        when(action) {
            is LoadItems ->
                Effects.fromSuspend {
                    val response = supportUtil.getSupportParameters()
                    // This runs only after getSupportParameters returns; if it throws, fromAction is
                    // never reached.
                    Effects.fromAction {
                        // transactionId is always null, and "risk_flag" is always added to the
                        // response's tags.
                        NavigationAction.ShowNewSupportTicket(
                            versionName = response.versionName,
                            walletAddress = response.walletAddress,
                            transactionId = null,
                            publicKeyId = response.publicKeyId,
                            countryCode = response.countryCode,
                            activeFeatureFlags = response.activeFeatureFlags,
                            externalDeviceId = response.externalDeviceId,
                            additionalTags = response.additionalTags + "risk_flag",
                        )
                    }
                }
            else -> StoreEffect.NoEffect
        }
}
