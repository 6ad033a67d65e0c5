/*
 * Singleton function whose every call returns NavigationAction.GoToLocation, delegated to a
 * lambda.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

internal object NavigateToLocation : () -> Any by {
  NavigationAction.GoToLocation
}
