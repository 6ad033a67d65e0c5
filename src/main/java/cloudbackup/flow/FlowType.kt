package cloudbackup.flow

/**
 * Which cloud backup flow runs: setting up a backup of the wallet, or moving an existing backup to
 * the current format.
 */
enum class FlowType {
    SetBackup,
    Migration,
}
