package backupmodel

/** The signed-in cloud backup account, cloudbackup.CloudBackupAccount, under the name the backup use cases import. */
typealias CloudBackupAccount = cloudbackup.CloudBackupAccount
