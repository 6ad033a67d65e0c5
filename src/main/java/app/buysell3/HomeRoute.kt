/*
 * Function object whose every invocation yields NavigationAction.GoToCity.
 */
package app.buysell3

import app.backup.flow.NavigationAction

internal object HomeRoute : () -> NavigationAction by {
    NavigationAction.GoToCity
}
