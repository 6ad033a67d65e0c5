package cloudbackup.flow

/**
 * What a cloud backup flow reports to the callback that started it: the flow started, the backup
 * was stored, or it failed.
 */
enum class ResetBackupEvent {
    Started,
    Succeeded,
    Failed,
}
