/*
 * Holds a no-argument lambda that always yields NavigationAction.Close.
 */
package app.verification7

import app.backup.flow.NavigationAction

internal val ClosedStatusProvider: () -> NavigationAction = {
    NavigationAction.Close
}
