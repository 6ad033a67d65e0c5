/*
 * Turns every list from upstream into one ClearActivities action and ignores its contents, so an
 * empty list still sends the action.
 */
package app.activity2

import activities.ActivityListEvent.ActivityListAction
import app.identity.Identifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListToSignalFlow(
    private val upstream: Flow<List<Identifier.ByTransactionId>>
) : Flow<ActivityListAction.ClearActivities> {

    override suspend fun collect(collector: FlowCollector<ActivityListAction.ClearActivities>) {
        upstream.collect {
            collector.emit(ActivityListAction.ClearActivities)
        }
    }
}
