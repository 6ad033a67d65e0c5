/*
 * Singleton function whose every call returns analytics3 Screen.ClearProfile, delegated to a
 * lambda.
 */
package app.cloudbackup2

import analytics3.Screen

internal object OpenClearProfileScreen : () -> Any by {
  Screen.ClearProfile
}
