/*
 * Loads the next page of activities from the next-page offset stored in a loaded state. With no
 * offset, or an offset of 0, it dispatches Back instead of loading. Otherwise the load runs inside
 * the presenter's pagination gate via runOnce. An AlreadyUsed result yields NoEffect, and a Valid
 * result returns the effect the gate produced.
 */
package app.activity2

import activities.ActivitiesState
import activities.ActivityListEvent
import activities.IdentityFunction
import activities.RestoreFieldSelector
import activities.StateFieldSelectorTwo
import activities.StateFieldUpdaterTwo
import activities.StateSelector
import activities.StateUpdater
import effects.Effects
import app.store.middleware.EffectScope as ReducerScope
import app.store.middleware.StoreEffect
import gating.OneShotGate
import arrow.optics.PLens as GetSetPair
import arrow.optics.Prism

/**
 * Effect for loading the next page of activities
 */
class TransactionLoadEffect(
    private val state: ActivitiesState,
    private val presenter: ActivityReducer,
) {
    suspend fun execute(scope: ReducerScope): StoreEffect {
        // The stored next-page offset; in any state but ActivitiesLoaded there is no paging value.
        val lastPage = (state as? ActivitiesState.ActivitiesLoaded)?.pagingData?.nextPageOffset
        return if (lastPage == null || lastPage == 0) {
            Effects.dispatch { ActivityListEvent.ActivityListAction.Back }
        } else {
            when (
                val gateResult = scope.unwrap(
                    presenter.activityPaginationService.runOnce {
                        // Effects.deferred wraps the page load so the gate decides whether it is
                        // used; LoadActivityPage receives the stored offset as its page.
                        Effects.deferred {
                            LoadActivityPage(
                                reducer = presenter,
                                page = lastPage,
                            )()
                        }
                    },
                )
            ) {
                is OneShotGate.GateResult.AlreadyUsed -> StoreEffect.NoEffect
                is OneShotGate.GateResult.Valid -> gateResult.result
            }
        }
    }
}
