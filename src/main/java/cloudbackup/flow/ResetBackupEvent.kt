package cloudbackup.flow

/**
 * What a cloud backup flow reports to the callback that started it: the flow started, the backup
 * was stored, or it failed; or the user skipped the backup (where skipping is offered) or
 * dismissed the flow without a backup.
 */
enum class ResetBackupEvent {
    Started,
    Succeeded,
    Failed,
    Skipped,
    Dismissed,
}
