/*
 * Turns a GetHelpClicked action into NewTicketClicked carrying that action's transaction id;
 * action must be a GetHelpClicked.
 */
package app.activity2

import activities.GetHelpClicked
import hs.TicketEvent

class CopyActionLambda(private val action: Any) : () -> TicketEvent {
    override fun invoke(): TicketEvent {
        val copyAction = action as GetHelpClicked
        return TicketEvent.NewTicketClicked(copyAction.transactionId)
    }
}
