/*
 * A no-argument action that passes the given state's grantId to callback.
 */
package app.grants.ui

class CallbackAction(private val callback: (String) -> Unit, private val state: app.grant.card.DorraLorInfo) : () -> Unit {
  override fun invoke() {
    callback(state.grantId)
  }
}
