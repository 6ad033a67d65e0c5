/*
 * Returns the GoToNotifications navigation action on every call.
 */
package app.accountrecovery

import app.backup.flow.NavigationAction

fun DismissAction(): NavigationAction = NavigationAction.GoToNotifications
