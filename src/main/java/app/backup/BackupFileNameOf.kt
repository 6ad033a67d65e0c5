package app.backup

/** The backup file name of the wallet [walletName] ("wallet-<name>.backup"). */
fun toBackupFileName(walletName: String): String = walletName.toBackupFileName()
