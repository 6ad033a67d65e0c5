/*
 * Turns Start and six SupportEvent values into effects. Six of them yield fixed navigation or
 * screen lambdas, Cancel runs SupportTicketSubmitEffect, and anything else is NoEffect. Only
 * Cancel reads the state, and that effect reads supportUtil and newTicket from this reducer.
 */
package app.support

import app.bloc.Reducer
import app.config.FeedSource
import app.config.SupportSubmitter
import app.store.middleware.StoreEffect
import app.support2.SupportEvent
import app.support2.SupportState
import effects.Effects
import lifecycle.Start

internal class SupportReducer(val supportUtil: FeedSource, val newTicket: SupportSubmitter) : Reducer<SupportState> {
    public override fun reduce(state: SupportState, action: Any): StoreEffect {
        return if (action == Start) {
            Effects.just(GoToAgentLambda)
        } else if (action == SupportEvent.Retry) {
            Effects.just(GoToImportLambda)
        } else if (action == SupportEvent.Dismiss) {
            Effects.just(GoToQueueLambda)
        } else if (action == SupportEvent.Back) {
            Effects.just(BackToIntroLambda)
        } else if (action == SupportEvent.Cancel) {
            // Only the shake-to-report part of the state is captured, as it stands when Cancel
            // arrives.
            Effects.suspended(SupportTicketSubmitEffect(reducer = this, supportState = state.shakeToReportState))
        } else if (action == SupportEvent.Confirm) {
            Effects.combine(Effects.just(GoToShareLambda))
        } else if (action == SupportEvent.Next) {
            Effects.just(ShakeToReportScreenLambda)
        } else {
            StoreEffect.NoEffect
        }
    }
}
