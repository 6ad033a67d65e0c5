/*
 * Singleton function whose every call returns NavigationAction.GoToOffers, delegated to a lambda.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

internal object NavigateToOffers : () -> Any by {
  NavigationAction.GoToOffers
}
