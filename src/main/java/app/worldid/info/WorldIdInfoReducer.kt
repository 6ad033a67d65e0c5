/*
 * Maps each MetricsState action to a store effect for the info screen. Error and Loading run
 * suspend effects that fetch metrics and then emit MetricsLoaded, stamped with the current time.
 * Error reuses the verification flag already in state. Loading also queries verification on the
 * background dispatcher. Idle, Empty and BackClicked only emit navigation actions, and
 * MetricsLoaded itself yields no effect, so the fetch chain stops there.
 */
package app.worldid.info

import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.effects.fromSuspend
import app.effects.just as stateProvider
import app.gateway.Gateway
import app.signup.IsUserVerified
import app.store.middleware.StoreEffect
import app.time.DateTimeProvider
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.model.common.Epoch
import metrics.model.MetricsData as LanbetorMetrics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import metrics.state.MetricsState
import metrics.state.LanbetorMetricsState

class WorldIdInfoReducer(
    private val dateTimeProvider: DateTimeProvider,
    private val isUserVerified: IsUserVerified,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val getLanbetorMetrics: Gateway,
    private val getString: Strings
) : Reducer<LanbetorMetricsState> {
    override fun reduce(
        state: LanbetorMetricsState,
        action: Any
    ): StoreEffect {
        // Actions of other screens are ignored.
        if (action !is MetricsState) {
            return StoreEffect.NoEffect
        }
        return when (action) {
            MetricsState.Error -> {
                fromSuspend {
                    // Unlike Loading, this path neither switches to the background dispatcher nor
                    // re-queries verification; it keeps state.isUserVerified.
                    val lanbetorMetrics = getLanbetorMetrics.execute().unwrap()

                    stateProvider {
                        MetricsState.MetricsLoaded(
                            isUserVerified = state.isUserVerified,
                            date = Epoch(dateTimeProvider.now()),
                            metricsData = lanbetorMetrics
                        )
                    }
                }
            }
            MetricsState.Idle -> {
                stateProvider {
                    // The link is resolved from a string resource each time Idle is reduced.
                    NavigationAction.OpenLink(getString.getString(R.string.World_id_Screen_Main_Info_Link))
                }
            }
            is MetricsState.MetricsLoaded -> {
                // Returning no effect here stops the loop: the MetricsLoaded that the fetch paths
                // emit produces nothing further.
                StoreEffect.NoEffect
            }
            MetricsState.Empty -> {
                stateProvider {
                    NavigationAction.GoToIntro
                }
            }
            MetricsState.BackClicked -> {
                stateProvider {
                    NavigationAction.GoBack
                }
            }
            MetricsState.Loading -> {
                // The tab's isLoadingMetrics, which Loading itself sets, stays until MetricsLoaded.
                fromSuspend {
                    // Both async children run in this context, so the work happens on
                    // backgroundDispatcher rather than the caller's dispatcher.
                    withContext(backgroundDispatcher) {
                        // Verification status and metrics are fetched in parallel.
                        val isUserVerified = async {
                            isUserVerified.isVerified().unwrap()
                        }
                        val lanbetorMetrics = async {
                            getLanbetorMetrics.execute().unwrap()
                        }
                        // awaitAll yields a list typed only by the common supertype, so the casts
                        // restore the types. This relies on list order: index 0 is the
                        // verification flag, index 1 the metrics.
                        val (isVerified, lanbetorMetricsValue) = listOf(
                            isUserVerified,
                            lanbetorMetrics
                        ).awaitAll().let { (verified, metrics) ->
                            Pair(verified as Boolean, metrics as LanbetorMetrics)
                        }

                        stateProvider {
                            // The date is read only after both fetches finish, so it reflects
                            // completion time, not dispatch time.
                            MetricsState.MetricsLoaded(
                                isUserVerified = isVerified,
                                date = Epoch(dateTimeProvider.now()),
                                metricsData = lanbetorMetricsValue
                            )
                        }
                    }
                }
            }
        }
    }
}
