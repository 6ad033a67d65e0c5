/*
 * Singleton function whose every call returns analytics3 Screen.LegalSettings, delegated to a
 * lambda.
 */
package app.cloudbackup2

import analytics3.Screen

internal object OpenLegalSettingsScreen : () -> Any by {
  Screen.LegalSettings
}
