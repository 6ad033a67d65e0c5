package app.bottomnav

/**
 * Data for a tab in the bottom navigation bar.
 *
 * It's used to display the tab in the bottom navigation bar.
 *
 * @property icon The icon to be displayed for the tab.
 * @property route The route to navigate to when the tab is selected.
 */
data class TabData(val icon: TabIcon, val route: String, val titleRes: Int, val badge: Boolean = false) {
  /**
   * This empty companion lets extension functions attach to TabData.
   */
  companion object
}
