/*
 * Holds the bottom bar's wallet, world-id and grants tabs, plus whether grants are enabled, with a
 * default starting value.
 */
package app.bottomnav

import app.functional.None
import com.lanbetor.R

/**
 * State of the bottom navigation bar.
 */
data class BottomNavigationState(
  val areGrantsEnabled: Boolean,
  val walletTabData: TabData,
  val worldIdTabData: TabData,
  val grantsTabData: TabData
) {
  companion object {
    /**
     * In the default, grants are enabled and no tab shows a badge, since TabData.badge defaults to
     * false. The wallet and world-id icons use the one-argument Drawable constructor, which sets
     * the tint to ColorTokens.iconTint, while the grants icon is given None as its tint.
     */
    val DEFAULT: BottomNavigationState = BottomNavigationState(
      areGrantsEnabled = true,
      walletTabData =
        TabData(
          titleRes = R.string.Tab_bar_Wallet,
          icon = TabIcon.Drawable(R.drawable.ic_dollar),
          route = "home/wallet-tab"
        ),
      worldIdTabData =
        TabData(
          titleRes = R.string.Tab_bar_World_id,
          icon = TabIcon.Drawable(R.drawable.ic_worldid_tab_unverified),
          route = "home/world-id"
        ),
      grantsTabData =
        TabData(
          titleRes = R.string.Tab_bar_Grants_Tab,
          icon = TabIcon.Drawable(R.drawable.ic_grants_tab, None),
          route = "home/grants-tab"
        )
    )
  }
}
