/*
 * Singleton function object returning the analytics Screen.CommunitySettings value.
 */
package app.cloudbackup2

import analytics3.Screen

object TrackingLambda : () -> Any {
  override fun invoke() = Screen.CommunitySettings
}
