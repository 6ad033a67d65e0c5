package listutils

import app.backup.BackupListUtils
import app.backup.FileDescriptor

/** The wallet backups in a listing of the backup folder: one current backup per wallet (BackupListUtils.normalize). */
fun List<FileDescriptor>.filterFiles(): List<FileDescriptor> = BackupListUtils.normalize(this)
