/*
 * Supplies a navigation action that always leads to the login destination.
 */
package app.phone.flow

import app.backup.flow.NavigationAction

internal val DefaultCountryAction: () -> NavigationAction = { NavigationAction.GoToLogin }
