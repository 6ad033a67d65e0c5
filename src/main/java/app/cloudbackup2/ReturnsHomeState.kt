/*
 * Singleton function whose every call returns SettingsDestination.Home, delegated to a lambda.
 */
package app.cloudbackup2

import app.settings2.SettingsDestination

internal object ReturnsHomeState : () -> Any by {
  SettingsDestination.Home
}
