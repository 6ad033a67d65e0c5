package app.cloudbackup.password

import cloudbackup.flow.StartCloudBackupFlow

/**
 * The cloud backup part of the app state after [action]: a flow start sets up a new backup flow
 * (its type, skip option and the callback that reports how it ended); the confirmed password pair
 * and the backup status are kept as they come (the screen holds the pair while it is typed). Any
 * other action leaves [state] as it is (the same instance).
 */
fun reduceCloudBackup(state: CloudBackupState, action: Any): CloudBackupState =
    when (action) {
        is StartCloudBackupFlow -> CloudBackupState.DEFAULT.copy(
            flowType = action.flowType,
            skipEnabled = action.skipEnabled,
            callback = action.callback,
        )
        is CloudBackupAction.SetPassword -> state.copy(password = action.password, repeatedPassword = action.repeatedPassword)
        is CloudBackupAction.UpdateState -> if (action.newStatus == state.status) state else state.copy(status = action.newStatus)
        else -> state
    }
