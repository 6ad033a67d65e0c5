package app.backuplist

/** Reading the backup folder's listing: app.backup.BackupListUtils, under the name the backup use cases import. */
typealias BackupListUtils = app.backup.BackupListUtils
