/*
 * Singleton function whose every call returns NavigationAction.GoToDeals, delegated to a lambda.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

internal object NavigateToDeals : () -> Any by {
  NavigationAction.GoToDeals
}
