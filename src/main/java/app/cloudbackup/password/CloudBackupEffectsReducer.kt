/*
 * The main reducer for CloudBackupState. FetchStatusAction launches fetchAndCacheStatus,
 * StartCloudBackupFlow emits BodyTextLambda, and Confirm hands ResetBackupEvent.Dismissed to the
 * state's callback. Any other action is passed to combine with the child reducers.
 */
package app.cloudbackup.password

import app.bloc.Reducer
import app.cloudbackup.CloudBackupSkippedUseCase
import app.identity.query.GetLoggedInUsername
import app.state3.FetchStatusAction
import app.store.middleware.StoreEffect
import cloudbackup.flow.ResetBackupEvent
import cloudbackup.flow.StartCloudBackupFlow
import effects.Effects
import reducers.combine

internal class CloudBackupEffectsReducer(
    val myIdQuery: GetLoggedInUsername,
    val queryCloudBackupStatus: CloudBackupSkippedUseCase,
    val children: List<Reducer<in CloudBackupState>>
) : Reducer<CloudBackupState> {

    override fun reduce(state: CloudBackupState, action: Any): StoreEffect
    = when(action) {
        is FetchStatusAction -> {
            // The reducer itself is passed in so that the suspend function can reach myIdQuery and
            // queryCloudBackupStatus.
            Effects.launch { fetchAndCacheStatus(this@CloudBackupEffectsReducer) }
        }
        is StartCloudBackupFlow -> Effects.emit(BodyTextLambda)
        is CloudBackupAction.Confirm -> state.callback(ResetBackupEvent.Dismissed)
        else -> combine(children, state, action)
    }
}
