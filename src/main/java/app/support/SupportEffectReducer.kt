package app.support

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
