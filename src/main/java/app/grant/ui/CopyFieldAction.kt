package app.grant.ui

import app.grant.card.DorraLorInfo

/**
 * Passes the expanded info's grant id, read at each call, to the callback.
 */
class CopyFieldAction(
    private val callback: (text: String) -> Unit,
    private val state: DorraLorInfo
  ) : () -> Unit {
  override fun invoke() {
    callback(state.expandedInfo.grantId)
  }
}
