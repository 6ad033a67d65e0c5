/*
 * Provides six untyped getters over paging, app, access-recovery, migration, verification and
 * offramp state. Each reads the field that the StateFieldUpdater of the same kind replaces, so
 * paired instances read and write one field.
 */
package activities

import accountrecovery.AppAccessState
import activities.ActivitiesState.ActivitiesLoaded.PagingData
import app.offramp.Offramp
import app.state2.AppState
import app.verification2.ProofVerifier
import optimism.migration.OptimismMigrationState

/**
 * Reads one field of a state object; [kind] selects which state type and field.
 */
class StateFieldSelector private constructor(private val kind: Int) : (Any?) -> Any? {
  /**
   * A wrong argument type throws ClassCastException. Kinds 0, 4 and 5 return Booleans boxed as
   * Any.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> (p1 as PagingData).isLoadingMoreActivities
    1 -> (p1 as AppState).permissionState
    2 -> (p1 as AppAccessState).restoreCloudBackupState
    3 -> (p1 as OptimismMigrationState).migrationStep
    4 -> (p1 as ProofVerifier.VerifyResult.VerifySuccess).isSignIn
    else -> (p1 as Offramp).isSuccess
  }

  /**
   * The constructor is private, so kind is always one of these six values, and 5 reaches the else
   * branch.
   */
  companion object {
    val pagingDataSelector = StateFieldSelector(0)
    val appStateSelector = StateFieldSelector(1)
    val appAccessStateSelector = StateFieldSelector(2)
    val optimismMigrationStateSelector = StateFieldSelector(3)
    val successSelector = StateFieldSelector(4)
    val offrampSelector = StateFieldSelector(5)
  }
}
