/*
 * Singleton function whose every call returns NavigationAction.GoToBonus, delegated to a lambda.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

internal object NavigateToBonus : () -> Any by {
  NavigationAction.GoToBonus
}
