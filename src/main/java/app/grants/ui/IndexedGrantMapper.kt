/*
 * Maps an index to keySelector's result for items[index]. An out-of-range index throws.
 */
package app.grants.ui

import app.grant.card.GrantItem

private class IndexedGrantMapper(
  private val items: List<GrantItem>,
  private val keySelector: (Int, GrantItem) -> Any
) : (Int) -> Any {
  override fun invoke(index: Int): Any = keySelector(index, items[index])
}
