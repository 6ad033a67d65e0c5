/*
 * The immutable cloud backup screen state: the flow type, a skip flag, the two password entries, a
 * callback that turns a ResetBackupEvent into a StoreEffect, and the backup status.
 */
package app.cloudbackup.password

import app.store.middleware.StoreEffect
import cloudbackup.flow.FlowType
import cloudbackup.flow.ResetBackupEvent

data class CloudBackupState(
    val flowType: FlowType,
    val skipEnabled: Boolean,
    val password: String,
    val repeatedPassword: String,
    val callback: (event: ResetBackupEvent) -> StoreEffect,
    val status: BackupStatus,
) {

    /** The backup status */
    sealed interface BackupStatus {
        /** Initial state */
        object Unknown : BackupStatus

        object Loading : BackupStatus

        object Done : BackupStatus

        object Disabled : BackupStatus

        /**
         * The only status that carries data: the failure message.
         */
        data class Failed(val message: String) : BackupStatus
    }

    companion object {
        /**
         * Starts with SetBackup, skipping off, empty passwords and Unknown status. The callback
         * returns NoEffect for every event, so reducers can call it before a real callback is
         * supplied.
         */
        val DEFAULT = CloudBackupState(
            flowType = FlowType.SetBackup,
            skipEnabled = false,
            password = "",
            repeatedPassword = "",
            callback = { StoreEffect.NoEffect },
            status = BackupStatus.Unknown,
        )
    }
}
