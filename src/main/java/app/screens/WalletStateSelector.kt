/*
 * Reads the app state's selected token, which may be null.
 */
package app.screens

import app.state2.AppState
import app.state2.selectedToken
import arrow.optics.Getter as Selector
import tokens.Token

val WalletStateSelector = Selector<AppState, Token?> { appState ->
    AppState.selectedToken.get(appState)
}
