/*
 * Maps each activity-list action to a StoreEffect: it changes no state itself and only runs side
 * work or dispatches follow-up actions. Several actions chain through one another: Refresh
 * dispatches ClearActivities, which launches a fetch, and Dismiss observes pending transactions,
 * keeps the transaction-id entries and turns each update into ClearActivities. The pagination gate
 * is state shared across actions, and both Back and ActivitiesNextPageLoaded reset it.
 */
package app.activity2

import activities.ActivitiesState
import activities.ActivityListEvent.ActivityListAction
import app.bloc.ReducerOf as Reducer
import app.contacts.ActivitiesPageFetcher
import app.logging2.Logger2
import app.store.middleware.StoreEffect
import app.wallet4.PendingTransactionsSource
import effects.actionEffect
import effects.flowEffect
import effects.launchEffect
import effects.suspendEffect
import effects.taggedEffect
import gating.OneShotGate

/**
 * These fields are public so that helper effects built with this reducer can reach them;
 * LoadActivityPage, for example, calls queryActivityStream through it.
 */
class ActivityReducer(
    val logger: Logger2,
    val queryActivityStream: ActivitiesPageFetcher,
    val activityPaginationService: OneShotGate,
    private val observeTransactionsFor: PendingTransactionsSource
) : Reducer<ActivitiesState, Any> {

    /**
     * The action is typed Any, so anything not matched below falls to the else branch and yields
     * NoEffect without error.
     */
    override fun reduce(state: ActivitiesState, action: Any): StoreEffect {
        return when (action) {
            is ActivityListAction.RetryLoad -> suspendEffect {
                AccountSubscriptionErrorEffect(this@ActivityReducer).execute()
            }
            is ActivityListAction.LoadActivities -> suspendEffect {
                ActivityFlowEffect(state, this@ActivityReducer).execute()
            }

            is ActivityListAction.Refresh -> actionEffect {
                ActivityListAction.ClearActivities
            }
            is ActivityListAction.LoadNextPage -> {
                suspendEffect {
                    TransactionLoadEffect(state, this@ActivityReducer).execute(this)
                }
            }

            ActivityListAction.Dismiss -> suspendEffect {
                val futureFlow = observeTransactionsFor.execute()
                val resultFlow = unwrap(futureFlow)

                val tag = "home/activity"

                return@suspendEffect taggedEffect(tag) {
                    // Each pending-transaction emission is narrowed to transaction ids and then
                    // becomes one ClearActivities action, which re-enters this reducer and
                    // launches a fetch.
                    val mapFlow = TransactionFilterFlow(resultFlow)
                    val clearFlow = ListToSignalFlow(mapFlow)

                    flowEffect(clearFlow)
                }
            }

            ActivityListAction.Retry -> actionEffect {
                ConstantEffectLambda()
            }
            is ActivityListAction.Back -> {
                // LoadActivityPage dispatches Back when a page fetch fails and
                // ActivitiesNextPageLoaded when it succeeds, so either outcome resets the same
                // gate.
                activityPaginationService.reset()
                StoreEffect.NoEffect
            }
            is ActivityListAction.OpenDetails -> actionEffect {
                ItemActionLambda(action)()
            }

            is ActivityListAction.ActivitiesNextPageLoaded -> {
                activityPaginationService.reset()
                StoreEffect.NoEffect
            }
            is ActivityListAction.ClearActivities -> launchEffect {
                FetchItemsEffect(this@ActivityReducer, true).execute(this)
            }

            else -> StoreEffect.NoEffect
        }
    }
}
