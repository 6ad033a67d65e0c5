/*
 * Singleton function whose every call returns NavigationAction.GoToRating, delegated to a lambda.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

internal object NavigateToRating : () -> Any by {
  NavigationAction.GoToRating
}
