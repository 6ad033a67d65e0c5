package app.state5

import model.Event
import model.Outcome

/** Matches responses whose action is still pending. */
object ConnectedStateFilter : Function1<Event.Response.Done, Boolean> {
    /**
     * Any Pending subtype matches, so both Send and Idle responses pass.
     */
    override fun invoke(done: Event.Response.Done): Boolean =
        done.action is Outcome.Action.Pending
}
