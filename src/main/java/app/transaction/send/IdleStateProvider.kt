/*
 * Zero-argument function whose invoke returns BackClicked; the reducer dispatches it on
 * BackPressed.
 */
package app.transaction.send

import app.send.state.SendAction

internal object IdleStateProvider : Function0<SendAction> by {
    SendAction.BackClicked
}
