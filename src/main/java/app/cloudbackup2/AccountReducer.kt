/*
 * Maps settings actions to store effects for the cloud backup account flow and never reads the
 * incoming state. Each handled action yields one effect or a batch, most of them built with the
 * reducer itself; any unhandled action gives no effect.
 */
package app.cloudbackup2

import app.bloc.ReducerOf as Reducer
import app.cloudbackup.CloudBackupDeleter
import app.cloudbackup.CloudBackupSkippedUseCase
import app.cloudbackup.GetCloudBackupStatus
import app.cloudbackup.InvalidateCloudBackupCache
import app.identity.query.GetLoggedInUsername
import app.settings2.SettingsEvent
import app.settings2.SettingsState
import effects.Effects
import app.store.middleware.StoreEffect

/**
 * Handles the cloud backup account actions of the settings screen.
 */
class AccountReducer(
    val myIdQuery: GetLoggedInUsername,
    val queryCloudBackupStatus: CloudBackupSkippedUseCase,
    val deleteCloudBackup: CloudBackupDeleter,
    val loadActiveCloudBackupAccount: GetCloudBackupStatus,
    val openCloudBackupAccountSelection: InvalidateCloudBackupCache
) : Reducer<SettingsState, Any> {
    override fun reduce(
        state: SettingsState,
        action: Any
    ): StoreEffect {
        return when (action) {
            // Close batches three effects: an immediate value, a deferred one and a deferred block
            // that wraps the session load. The qualified this passes the reducer rather than any
            // receiver that block may have.
            SettingsEvent.Close -> Effects.batch(
                Effects.just(ChainIdMapper),
                Effects.deferred(SubsectionElementId(this)),
                Effects.deferred {
                    Effects.suspended(LoadSessionEffect(this@AccountReducer))
                }
            )
            // Retry batches the name update with the same session load that Close ends with.
            SettingsEvent.Retry -> {
                Effects.batch(
                    Effects.suspended(UpdateNameEffect(this)),
                    Effects.suspended(LoadSessionEffect(this))
                )
            }
            is SettingsEvent.CloudBackupToggled -> {
                // Only true picks ScreenStateLambda; false, or any other value, takes the else
                // branch.
                when (action.enabled) {
                    true -> Effects.just(ScreenStateLambda(this))
                    else -> Effects.just(CloudBackupOffLambda)
                }
            }
            SettingsEvent.Back -> Effects.suspended(SignupInitEffect(this))
            SettingsEvent.Refresh -> Effects.suspended(CheckResultEffect(this))
            SettingsEvent.Dismiss -> Effects.just(CloudMigrationUseCase)
            else -> StoreEffect.NoEffect
        }
    }
}
