package app.cloudbackup

import app.backup.BackupSkippedStore

/* BackupStatusQuery's cached form and its request under the names its step (sendOtpEffectSuspend) uses. */

internal typealias CachedBackupStatusQuery = BackupStatusQuery.CachedBackupStatusQuery
internal typealias BackupStatusRequest = BackupStatusQuery.Request

/** Marks [forUser]'s backup as skipped. */
internal fun BackupSkippedStore.save(forUser: String) = markSkipped(forUser)
