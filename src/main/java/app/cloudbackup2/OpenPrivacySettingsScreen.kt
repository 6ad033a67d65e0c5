/*
 * Singleton function whose every call returns analytics3 Screen.PrivacySettings, delegated to a
 * lambda.
 */
package app.cloudbackup2

import analytics3.Screen

internal object OpenPrivacySettingsScreen : () -> Any by {
  Screen.PrivacySettings
}
