/*
 * Polls the support ticket list for a ticket that was not first when polling started. It then
 * switches to a second job that keeps asking the provider to open that ticket. Each loop runs on
 * its own PeriodicTask, and each has its own stop method.
 */
package app.support.ticket

import app.config.SupportCategoriesSource
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.scheduling.PeriodicTask
import support.Analytics
import support.ClientRepository

class SupportTicketPoller(
    private val singleTicketPollingJob: PeriodicTask,
    private val fetchNewTicketPollingjob: PeriodicTask,
    private val logger: Logger2,
    private val provider: Analytics,
    private val getTicketList: SupportCategoriesSource
) : ClientRepository {

    override suspend fun stopSingleTicketPolling() {
        singleTicketPollingJob.stop()
    }

    override suspend fun startNewTicketPolling() {
        // A Left result counts as an empty list, here and inside the predicate.
        val startingList = when (val result = getTicketList()) {
            is Either.Right -> result.value
            is Either.Left -> emptyList()
        }
        // Only first elements are compared, by equals. If the list starts empty this is null, so
        // any ticket that later comes first counts as new.
        val beforeFirstTicket = startingList.firstOrNull()

        fetchNewTicketPollingjob.execute(
            predicate = {
                val currentList = when (val result = getTicketList()) {
                    is Either.Right -> result.value
                    is Either.Left -> emptyList()
                }
                val afterFirstTicket = currentList.firstOrNull()

                if (afterFirstTicket != null && beforeFirstTicket != afterFirstTicket) {
                    // The new ticket's requestId goes to awaitNavigation, which starts the
                    // single-ticket job, before this predicate returns true to its own job.
                    awaitNavigation(requestId = afterFirstTicket.requestId)
                    return@execute true
                }

                return@execute false
            },
            task = {
                logger.logDebug(
                    message = LogFormatter.format(
                        LogTag.SupportTag,
                        "Timeout period elapsed without getting new information from support provider"
                    )
                )
            }
        )
    }

    override suspend fun awaitNavigation(requestId: String) {
        // Each run asks the provider to open the request and returns false. The task lambda only
        // logs a debug line.
        singleTicketPollingJob.execute(
            predicate = {
                provider.openRequest(requestId)
                false
            },
            task = {
                logger.logDebug(
                    message = LogFormatter.format(
                        LogTag.SupportTag,
                        "Timeout period elapsed without getting new information from support provider"
                    )
                )
            }
        )
    }

    override suspend fun stopNewTicketPolling() {
        fetchNewTicketPollingjob.stop()
    }
}
