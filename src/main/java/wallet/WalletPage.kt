package wallet

/**
 * A page of the wallet tab, by its position in the tab's pager (the drops page is 2).
 * NavigationAction.GoToWalletTab carries one to open the tab with that page expanded.
 */
@JvmInline
value class WalletPage(val tab: Int)
