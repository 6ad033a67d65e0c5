package backupfiles

import app.backup.extractWalletName as walletNameOf

/** The wallet name in a backup file name ("wallet-<name>.backup"), or "" when it is none. */
fun extractWalletName(fileName: String): String = fileName.walletNameOf()

/** The wallet name in this backup file name, or "" when it is none. */
@JvmName("walletNameOf")
fun String.extractWalletName(): String = walletNameOf()
