/*
 * Maps access-flow actions to store effects. IdleEvent sends the user home, and primary actions
 * launch either a profile update flow or a cloud backup flow. The bridge's Ready signal re-emits
 * IdleEvent while cancelling analytics and clearing the support identity. Every other action is
 * handed to the child reducers, and their results are combined.
 */
package app.auth.flow

import accountrecovery.AppAccessState
import app.bloc.Reducer
import reducers.combineResults
import app.scan.ResultListener
import app.store.middleware.StoreEffect
import bridge.KoinViewModelBridge
import effects.effect
import effects.parallel
import effects.sideEffect
import app.auth.flow.IdleEvent
import app.auth.flow.PrimaryActionKind
import app.auth.flow.PrimaryTypedAction
import support.AccountRepository

class SessionReducer(
    private val analyticsService: ResultListener,
    private val supportService: AccountRepository,
    private val children: List<Reducer<AppAccessState>>,
) : Reducer<AppAccessState> {

    override fun reduce(
        state: AppAccessState,
        action: Any,
    ): StoreEffect = when (action) {
        IdleEvent -> effect(EmptyStateProvider.instance)
        is PrimaryTypedAction -> when (action.kind) {
            PrimaryActionKind.SimpleProfileUpdate -> effect(RouterFactory.instance)

            // A new EffectsProvider is built for each such action rather than reused like the
            // shared instances.
            PrimaryActionKind.EnhancedProfileUpdate -> effect(EffectsProvider(this))
        }

        // All three run in parallel, so the identity clearing and the analytics cancel have no
        // guaranteed order relative to the IdleEvent.
        KoinViewModelBridge.Ready -> parallel(
            effect(IdleEventProvider.instance),
            sideEffect { analyticsService.onCancel() },
            sideEffect { supportService.clearIdentity() },
        )

        else -> children.combineResults(state, action)
    }
}
