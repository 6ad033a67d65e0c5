/*
 * Provider of the retry action, emitted when the legal consent screen is skipped.
 */
package app.grants.reducer

import app.grant.state.GrantsAction

/** Supplies [GrantsAction.Retry]. */
internal object HistoryStateFactory : () -> Any? {
  override fun invoke() = GrantsAction.Retry
}
