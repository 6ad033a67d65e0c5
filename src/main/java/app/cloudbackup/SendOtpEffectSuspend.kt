package app.cloudbackup

/**
 * Records the event's user id in the notifier's backup-skipped store.
 */
internal suspend fun sendOtpEffectSuspend(
    notifier: CachedBackupStatusQuery,
    event: BackupStatusRequest
) {
    notifier.backupSkippedStore.save(event.userId)
}
