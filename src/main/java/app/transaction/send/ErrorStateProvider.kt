/*
 * Zero-argument function whose invoke returns ContinuePressed; the reducer dispatches it on
 * failure.
 */
package app.transaction.send

import app.send.state.SendAction

internal object ErrorStateProvider : Function0<SendAction.NavigationAction.ContinuePressed> by {
    SendAction.NavigationAction.ContinuePressed
}
