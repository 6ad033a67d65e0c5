/*
 * Supplies a default route lambda whose result is the card navigation action.
 */
package app.p2p3

import app.backup.flow.NavigationAction

val RouteProviderDefault: () -> Any = { NavigationAction.GoToCard }
