/*
 * Singleton function whose every call returns NavigationAction.GoToCart, delegated to a lambda.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

internal object NavigateToCart : () -> Any by {
  NavigationAction.GoToCart
}
