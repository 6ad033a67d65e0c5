/*
 * Supplies a no-argument lambda that returns NavigationAction.GoToGroups on every call.
 */
package app.phone.flow

import app.backup.flow.NavigationAction

val InitialState = { NavigationAction.GoToGroups }
