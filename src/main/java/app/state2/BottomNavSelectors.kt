/*
 * Selectors reading AppState enableNotificationsState for kind 0 and BottomNavigationState
 * worldIdTabData for any other kind; BottomNavUpdaters writes the same fields under the same kind
 * numbers.
 */
package app.state2

import app.bottomnav.BottomNavigationState

class BottomNavSelectors(val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val state = p1 as AppState
        state.enableNotificationsState
      }
      else -> {
        val state = p1 as BottomNavigationState
        state.worldIdTabData
      }
    }
  }

  companion object {
    @JvmField val GET_ENABLE_NOTIFICATIONS_STATE = BottomNavSelectors(0)
    @JvmField val GET_WORLD_ID_TAB_DATA = BottomNavSelectors(1)
  }
}
