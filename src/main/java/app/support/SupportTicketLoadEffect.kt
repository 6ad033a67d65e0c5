/*
 * Runs for NewTicketClicked using the state captured when that action arrived, not any later
 * state. It reads the owner's Strings and FeedSource and yields either one message effect or a
 * navigation effect paired with a screen effect.
 */
package app.support

import analytics3.Screen
import app.backup.flow.NavigationAction
import app.store.middleware.AsyncResultScope
import app.store.middleware.StoreEffect
import app.support2.SupportState
import app.ticket.TicketStatus
import com.lanbetor.R
import effects.Effects

/**
 * Shows the max-active message while an active ticket exists, otherwise opens the new ticket screen.
 */
internal class SupportTicketLoadEffect(private val state: SupportState, private val owner: SupportEffectReducer, private val ticketId: String?) : suspend (AsyncResultScope) -> StoreEffect {
    public override suspend fun invoke(scope: AsyncResultScope): StoreEffect {
        // Any Active ticket blocks a new one: one Active ticket plus two of another status gives a
        // count of 1, so the message is shown and the support parameters are never fetched.
        val activeCount = state.supportTicketState.tickets.count { it.status == TicketStatus.Active }
        if (activeCount > 0) {
            return Effects.just {
                NavigationAction.ShowMessage(owner.getString.getString(R.string.Support_Ticket_Max_Active_Label))
            }
        }

        val supportParameters = owner.supportUtil.getSupportParameters()
        // ticketId may be null and is passed through as given; additionalTags is sent here, unlike
        // in SupportTicketSubmitEffect's request.
        return Effects.combine(Effects.just {
            NavigationAction.ShowNewSupportTicket(supportParameters.versionName, supportParameters.walletAddress, ticketId, supportParameters.publicKeyId, supportParameters.countryCode, supportParameters.activeFeatureFlags, supportParameters.externalDeviceId, supportParameters.additionalTags)
        }, Effects.just { Screen.ZendeskTickets })
    }
}
