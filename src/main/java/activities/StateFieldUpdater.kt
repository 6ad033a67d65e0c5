/*
 * Provides six untyped setters that return a copy of one state type with a single field replaced.
 * They match StateFieldSelector kind by kind, which is how paging, permissions, cloud-backup
 * restore, migration step, sign-in flag and offramp success are updated without typed access.
 */
package activities

import accountrecovery.AppAccessState
import accountrecovery.RestoreCloudBackupState
import activities.ActivitiesState.ActivitiesLoaded.PagingData
import app.offramp.Offramp
import app.permissions2.PermissionState
import app.state2.AppState
import app.verification2.ProofVerifier
import optimism.migration.OptimismMigrationState

/**
 * Returns a copy of a state object with one field replaced; [kind] selects which state type and field.
 */
class StateFieldUpdater private constructor(private val kind: Int) : (Any?, Any?) -> Any? {
  /**
   * p1 and p2 must both match the branch's types, or a ClassCastException is thrown. Null p2
   * always fails, since every target type is non-null. The original object is left unchanged.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
    0 -> (p1 as PagingData).copy(isLoadingMoreActivities = p2 as Boolean)
    1 -> (p1 as AppState).copy(permissionState = p2 as PermissionState)
    2 -> (p1 as AppAccessState).copy(restoreCloudBackupState = p2 as RestoreCloudBackupState)
    3 -> (p1 as OptimismMigrationState).copy(migrationStep = p2 as OptimismMigrationState.MigrationStep)
    4 -> (p1 as ProofVerifier.VerifyResult.VerifySuccess).copy(isSignIn = p2 as Boolean)
    else -> (p1 as Offramp).copy(isSuccess = p2 as Boolean)
  }

  companion object {
    val pagingDataUpdater = StateFieldUpdater(0)
    val appStateUpdater = StateFieldUpdater(1)
    val appAccessStateUpdater = StateFieldUpdater(2)
    val optimismMigrationStateUpdater = StateFieldUpdater(3)
    val successUpdater = StateFieldUpdater(4)
    val offrampUpdater = StateFieldUpdater(5)
  }
}
