/*
 * Singleton function whose every call returns NavigationAction.GoToLayout, delegated to a lambda.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

internal object NavigateToLayout : () -> Any by {
  NavigationAction.GoToLayout
}
