/*
 * Events that update the bottom navigation bar: the grants tab's visibility and badge, and a
 * loaded marble bitmap.
 */
package app.bottomnav

import app.ui.state3.ImmutableBitmap

sealed interface BottomNavEvent {
  object Idle : BottomNavEvent
  data class SetGrantsTabVisibility(val visible: Boolean) : BottomNavEvent
  data class SetGrantsTabBadge(val badge: Boolean) : BottomNavEvent
  data class MarbleLoaded(val bitmap: ImmutableBitmap) : BottomNavEvent
}
