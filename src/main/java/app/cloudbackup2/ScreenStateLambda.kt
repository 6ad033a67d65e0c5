/*
 * Each call builds a new StartCloudBackupFlow from false and a FilterStateLambda wrapping the held
 * reducer.
 */
package app.cloudbackup2

import cloudbackup.flow.StartCloudBackupFlow

internal class ScreenStateLambda(
  private val reducer: AccountReducer,
) : () -> Any {
  override fun invoke(): Any =
    StartCloudBackupFlow(
      false,
      FilterStateLambda(reducer),
    )
}
