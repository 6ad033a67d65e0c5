package app.backupstore

/** Whether the user skipped the cloud backup: app.backup.BackupSkippedStore, under the name the backup use cases import. */
typealias BackupSkippedStore = app.backup.BackupSkippedStore
