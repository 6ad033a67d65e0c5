/*
 * Zero-argument function whose invoke returns GoToNetwork; the reducer dispatches it on failure.
 */
package app.transaction.send

import app.backup.flow.NavigationAction

internal object ReadyStateProvider : Function0<NavigationAction.GoToNetwork> by {
    NavigationAction.GoToNetwork
}
