/*
 * Singleton function whose every call returns NavigationAction.GoToIntro, delegated to a lambda.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

internal object NavigateToIntro : () -> Any by {
  NavigationAction.GoToIntro
}
