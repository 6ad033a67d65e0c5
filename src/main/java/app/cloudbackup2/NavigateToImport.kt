/*
 * Singleton function whose every call returns NavigationAction.GoToImport, delegated to a lambda.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

internal object NavigateToImport : () -> Any by {
  NavigationAction.GoToImport
}
