/*
 * Repeatedly dispatches a fixed marker object through the injected Dispatcher on a PeriodicTask,
 * and stops that task on request.
 */
package app.support.ticket

import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.scheduling.PeriodicTask
import app.dispatch.Dispatcher
import support.ConfigRepository

class TicketListPoller(
    private val ticketListPollingJob: PeriodicTask,
    private val logger: Logger2,
    private val dispatch: Dispatcher
) : ConfigRepository {

    /**
     * Stateless singleton sent as the dispatched value; it carries no data, only its identity.
     */
    object InstanceHolder

    override suspend fun stopPolling() {
        ticketListPollingJob.stop()
    }

    override suspend fun startPolling() {
        // The predicate always returns false after dispatching; the task lambda only logs a debug
        // line.
        ticketListPollingJob.execute(
            predicate = {
                dispatch(InstanceHolder)
                return@execute false
            },
            task = {
                logger.logDebug(
                    message = LogFormatter.format(
                        LogTag.SupportTag,
                        "Timeout period elapsed without getting new information for ticket list from support provider"
                    )
                )
            }
        )
    }
}
