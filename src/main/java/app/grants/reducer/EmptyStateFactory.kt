/*
 * Provider of the confirm action, emitted when a grant reservation starts.
 */
package app.grants.reducer

import app.grant.state.GrantsAction

/** Supplies [GrantsAction.Confirm]. */
internal object EmptyStateFactory : () -> Any? {
  override fun invoke() = GrantsAction.Confirm
}
