/*
 * Maps an index and a grant to that grant's grantId, ignoring the index.
 */
package app.grants.ui

import app.grant.card.GrantItem

private object GrantKeySelector : (Int, GrantItem) -> Any {
  override fun invoke(index: Int, grant: GrantItem): Any = grant.grantId
}
