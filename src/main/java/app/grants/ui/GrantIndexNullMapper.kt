package app.grants.ui

import app.grant.card.GrantItem

private class GrantIndexNullMapper(private val items: List<GrantItem>) : (Int) -> Any? {
  // Items carry no content type
  override fun invoke(index: Int): Any? {
    // Reading the item makes an out-of-range index throw, as with keys.
    items[index]
    return null
  }
}
