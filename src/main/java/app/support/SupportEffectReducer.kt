package app.support

import app.config.SupportCategoriesSource
import app.config.SupportTagsSource
import app.functional.Either
import app.support.ticket.TicketListPoller
import app.support2.SupportTicketEvent
import supportaction.SupportScreenEvent
import supportaction.TicketListEvent
import support.Analytics
import support.ClientRepository
import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.config.FeedSource
import app.store.middleware.StoreEffect
import app.support2.SupportState
import com.lanbetor.common.util.Strings
import effects.Effects
import support.ConfigRepository
import hs.TicketEvent

internal class SupportEffectReducer(val supportUtil: FeedSource, val getString: Strings, val ticketDetailsPollingService: ConfigRepository) : Reducer<SupportState> {
    public override fun reduce(state: SupportState, action: Any): StoreEffect {
        // The clicked event's transactionId becomes the ticketId passed to the new ticket screen.
        return if (action is TicketEvent.NewTicketClicked) {
            Effects.suspended(SupportTicketLoadEffect(state, this, action.transactionId))
        } else if (action is NavigationAction.ShowNewSupportTicket) {
            Effects.launch(SupportPollStartEffect(this))
        } else {
            StoreEffect.NoEffect
        }
    }
}

/**
 * The support screen's ticket list: polls it while the screen is open, and opens a ticket when
 * one is picked, keeping it up to date while it is shown.
 */
class TicketsEffectHandler(
    private val getTicketList: SupportCategoriesSource,
    val ticketDetailsPollingService: ClientRepository,
    val provider: Analytics,
    private val getUnreadTicketIds: SupportTagsSource,
    private val ticketListPollingService: ConfigRepository,
) : Reducer<SupportState> {
    override fun reduce(state: SupportState, action: Any): StoreEffect = when (action) {
        SupportScreenEvent.ScreenOpened ->
            Effects.combine(Effects.launch { ticketListPollingService.startPolling() }, loadTickets())
        SupportScreenEvent.ScreenClosed -> Effects.launch { ticketListPollingService.stopPolling() }
        SupportScreenEvent.CloseClicked ->
            Effects.combine(Effects.launch { ticketListPollingService.stopPolling() }, Effects.just { NavigationAction.GoBack })
        // Each poll, and every explicit reload, fetches the list again.
        TicketListPoller.InstanceHolder, SupportTicketEvent.Reload, SupportTicketEvent.Refresh -> loadTickets()
        is TicketListEvent.TicketClicked -> openTicket(action.requestId)
        is SupportTicketEvent.OpenTicket -> openTicket(action.requestId)
        else -> StoreEffect.NoEffect
    }

    /** Shows the ticket, which marks it read, and follows it while it is shown. */
    private fun openTicket(requestId: String): StoreEffect =
        Effects.combine(
            Effects.launch(SupportTicketLogEffect(this, requestId)),
            Effects.launch(SupportTicketFetchEffect(this, requestId)),
        )

    /**
     * The tickets, each marked new with its unread count when the provider reports unread
     * replies to it. A failed fetch leaves the list as it was.
     */
    private fun loadTickets(): StoreEffect = Effects.launch {
        val tickets = when (val result = getTicketList()) {
            is Either.Right -> result.value
            is Either.Left -> return@launch Unit
        }
        val unread = when (val result = getUnreadTicketIds()) {
            is Either.Right -> result.value.toMap()
            is Either.Left -> emptyMap()
        }
        SupportTicketEvent.TicketsFetched(
            tickets.map { ticket ->
                val count = unread[ticket.requestId] ?: 0
                ticket.copy(isNew = count > 0, unreadNumber = count)
            }
        )
    }
}
