package app.grants.reducer

import app.grant.state.GrantsAction
import app.signature2.GrantId

/** Supplies [GrantsAction.ReservationSubmitted] for the captured text. */
internal class TextValueLambda(private val text: String) : () -> Any? {

  /**
   * SessionActionFactory passes the grant id here, not the reserve result string.
   */
  override fun invoke(): Any? = GrantsAction.ReservationSubmitted(GrantId(text))
}
