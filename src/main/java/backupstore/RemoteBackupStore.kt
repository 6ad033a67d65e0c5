package backupstore

/** The wallet backups' cloud storage, app.backup.RemoteBackupStore, under the name di/feature2 imports. */
typealias RemoteBackupStore = app.backup.RemoteBackupStore
