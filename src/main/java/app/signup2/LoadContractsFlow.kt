/*
 * Fetches the support ticket list and the unread id/count pairs, in that order, then dispatches
 * SupportTicketsLoaded holding only Active tickets.
 */
package app.signup2

import accountrecovery.WelcomeEvent
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.ticket.Ticket
import app.ticket.TicketStatus
import effects.dispatch

class LoadContractsFlow internal constructor(
  private val reducer: SignupReducer,
) {
  suspend operator fun invoke(effect: EffectScope): StoreEffect {
    val tickets: List<Ticket> = effect.bind(reducer.getSupportTicketList.execute())
    val unreadIds: List<Pair<String, Int>> = effect.bind(reducer.getUnreadSupportTicketIds.execute())

    return dispatch {
      val openTickets: List<Ticket> = tickets.filter { it.status == TicketStatus.Active }
      // Open tickets with unread messages get their unread count
      val updatable: List<Ticket> = openTickets.map { ticket ->
        val unread = unreadIds.find { it.first == ticket.requestId }
        if (unread != null) {
          // A matched ticket is marked not new and gets the count, e.g. a pair with count 3 gives
          // unreadNumber 3.
          ticket.copy(isNew = false, unreadNumber = unread.second)
        } else {
          ticket
        }
      }
      WelcomeEvent.SupportTicketsLoaded(updatable)
    }
  }
}
