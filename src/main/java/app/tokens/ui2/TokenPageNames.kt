package app.tokens.ui2

import app.ui.state3.LoadState
import ui.viewstate.Header
import ui.viewstate.PendingTransactionWindow
import ui.viewstate.TokenPageViewState

/*
 * The names the token details page reads the token page view state by, over the view state's
 * fields that hold them.
 */

/** The page title: the token's name. */
internal val TokenPageViewState.Loaded.title: String get() = tokenName

/** The token's icon. */
internal val Header.iconUrl: String get() = tokenIcon

/** The price's integer part ("12" of $12.34). */
internal val Header.integerPart: String get() = balanceInUSDInteger

/** The price's decimal part ("34" of $12.34; "" when it has none). */
internal val Header.decimalPart: String get() = balanceInUSDDecimal

/** The hex colour the pending transaction window tints its icon with. */
internal val PendingTransactionWindow.accentColor: String get() = primaryColor

/** A loaded value. */
internal val <T> LoadState.Loaded<T>.data: T get() = value

/** The learn-to-earn section shows while drops are on and the token's drop has tasks. */
internal val TokenPageViewState.Loaded.isLearnToEarnVisible: Boolean
    get() = dropsEnabled && learnToEarnTasks.isNotEmpty()
