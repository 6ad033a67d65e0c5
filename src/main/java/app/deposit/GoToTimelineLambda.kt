/*
 * Zero-argument lambda that always returns the NavigationAction.GoToTimeline navigation action.
 */
package app.deposit

import app.backup.flow.NavigationAction

val goToTimeline = { NavigationAction.GoToTimeline }
