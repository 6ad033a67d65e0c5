package app.remotebackup

/** The wallet backups' cloud storage, app.backup.RemoteBackupStore, under the name the backup use cases import. */
typealias RemoteBackupStore = app.backup.RemoteBackupStore
