/*
 * A Getter that reads from the app state through StateSelector and returns whatever the support
 * ticket list mapper makes of it.
 */
package app.screens

import activities.StateSelector
import app.state2.AppState
import app.support.mapper.SupportTicketListMapper

class SupportTicketListSelector(val mapper: SupportTicketListMapper) : arrow.optics.Getter<AppState, Any?> {

    override fun get(state: AppState): Any? {
        return mapper.map(
            StateSelector.invoke(state)
        )
    }
}
