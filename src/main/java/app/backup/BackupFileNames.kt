/*
 * Turns a wallet name into a backup or old-file name, and extracts it back, yielding empty when
 * nothing matches.
 */
package app.backup

fun String.toBackupFileName(): String {
    return "wallet-$this.backup"
}

fun String.toOldFileName(): String {
    return "$this.old"
}

val walletBackupPattern = Regex("wallet-([\\w\\s\\d\\-]+)\\.backup", RegexOption.IGNORE_CASE)

fun String.extractWalletName(): String {
    return walletBackupPattern.find(this)?.groupValues?.getOrNull(1) ?: ""
}
