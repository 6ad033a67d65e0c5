/*
 * Holds lambdas that each read one value out of a state object: most pick a single field, and two
 * split their input into Right or Left by its subtype.
 */
package activities

import accountrecovery.RestoreCloudBackupState
import app.offramp.Offramp
import app.state2.AppState
import app.verification2.ProofVerifier
import app.functional.Either
import verification.FlowType

object StateSelector {
  /**
   * A loaded activities state comes back as Right, any other state as Left, each unchanged.
   */
  val ACTIVITY_STATE =
    { activityState: ActivitiesState ->
      if (activityState is ActivitiesState.ActivitiesLoaded) Either.Right(activityState)
      else Either.Left(activityState)
    }
  val APP_STATE = { appState: AppState -> appState.settingsState }
  val RESTORE_CLOUD_BACKUP =
    { restoreCloudBackupState: RestoreCloudBackupState -> restoreCloudBackupState.password }
  val SUCCESS = { success: ProofVerifier.VerifyResult.VerifySuccess -> success.name }
  val OFFRAMP = { offramp: Offramp -> offramp.selectedCountry }
  val FLOW_TYPE =
    { flowType: FlowType ->
      if (flowType is FlowType.Native) Either.Right(flowType) else Either.Left(flowType)
    }
}
