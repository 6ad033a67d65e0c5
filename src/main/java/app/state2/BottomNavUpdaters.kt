/*
 * Write side of BottomNavSelectors: kind 0 copies AppState with a new enableNotificationsState,
 * and any other kind copies BottomNavigationState with new worldIdTabData.
 */
package app.state2

import app.bottomnav.BottomNavigationState
import app.bottomnav.TabData
import notifications.EnableNotificationsState

class BottomNavUpdaters(val kind: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      0 -> {
        val state = p1 as AppState
        val enableNotificationsState = p2 as EnableNotificationsState
        state.copy(enableNotificationsState = enableNotificationsState)
      }
      else -> {
        val state = p1 as BottomNavigationState
        // The value is cast to TabData, the same type GET_BADGE in MixedSelectors reads its badge
        // from.
        val worldIdTabData = p2 as TabData
        state.copy(worldIdTabData = worldIdTabData)
      }
    }
  }

  companion object {
    @JvmField val SET_ENABLE_NOTIFICATIONS_STATE = BottomNavUpdaters(0)
    @JvmField val SET_WORLD_ID_TAB_DATA = BottomNavUpdaters(1)
  }
}
