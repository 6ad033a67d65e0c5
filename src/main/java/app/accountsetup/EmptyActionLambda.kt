/*
 * Returns the OpenGrants migration event on every call and holds no state.
 */
package app.accountsetup

import migration.state.MigrationEvent

object EmptyActionLambda : () -> MigrationEvent {
  override fun invoke() = MigrationEvent.OpenGrants
}
