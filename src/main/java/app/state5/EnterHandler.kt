/*
 * Callback taking the Entered state and an event that ignores both and starts the owner's
 * scheduler.
 */
package app.state5

import app.state5.FlowEvent
import app.state5.FlowState

class EnterHandler(private val owner: BackupUpdater) :
    (FlowState.Entered, FlowEvent) -> Unit {

    override fun invoke(
        input: FlowState.Entered,
        event: FlowEvent
    ) {
        owner.scheduler.start()
    }
}
