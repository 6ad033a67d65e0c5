/*
 * On each invoke, reads the held info's grant id and passes it to the copy callback.
 */
package app.grant.ui

import app.grant.card.DorraLorInfo

class CopyAction(
  private val onCopy: (value: String) -> Unit,
  private val state: DorraLorInfo,
) : () -> Unit {

  override fun invoke() {
    onCopy(state.grantId)
  }
}
