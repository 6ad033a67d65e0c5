/*
 * Zero-argument lambda that always returns the NavigationAction.GoToCountry navigation action.
 */
package app.deposit

import app.backup.flow.NavigationAction

val goToCountry = { NavigationAction.GoToCountry }
