/*
 * Zero-argument function whose invoke returns BackPressed; the reducer dispatches it after
 * success.
 */
package app.transaction.send

import app.send.state.SendAction

internal object LoadingStateProvider : Function0<SendAction.NavigationAction.BackPressed> by {
    SendAction.NavigationAction.BackPressed
}
