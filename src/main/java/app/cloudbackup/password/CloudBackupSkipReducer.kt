/*
 * Handles three actions without delegating. StartBackup emits HeaderTextLambda and Cancel emits
 * TitleTextLambda. Retry merges three effects: a launched skipBackupFlow, the IconLambda analytics
 * event and the state's Dismissed callback. Any other action returns NoEffect.
 */
package app.cloudbackup.password

import app.bloc.Reducer
import app.cloudbackup.BackupStatusQuery
import app.cloudbackup.CloudBackupSyncer
import app.identity.query.GetLoggedInUsername
import app.store.middleware.StoreEffect
import cloudbackup.flow.ResetBackupEvent
import effects.Effects

internal class CloudBackupSkipReducer(
    val myIdQuery: GetLoggedInUsername,
    val setBackupStatusSkipped: BackupStatusQuery,
    val cacheCloudBackupStatus: CloudBackupSyncer,
) : Reducer<CloudBackupState> {

    override fun reduce(
        state: CloudBackupState,
        action: Any
    ): StoreEffect = when {
        // StartBackup and Cancel are objects, so == compares against the single instance; is on
        // Retry matches that singleton the same way.
        action == CloudBackupAction.StartBackup ->
            Effects.emit(HeaderTextLambda)
        action == CloudBackupAction.Cancel -> Effects.emit(TitleTextLambda)
        action is CloudBackupAction.Retry ->
            Effects.merge(
                Effects.launch { skipBackupFlow(this@CloudBackupSkipReducer) },
                Effects.emit(IconLambda),
                state.callback(ResetBackupEvent.Dismissed),
            )
        else -> StoreEffect.NoEffect
    }
}
