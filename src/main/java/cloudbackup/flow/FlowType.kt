package cloudbackup.flow

/** Which cloud backup flow runs: setting up a backup of the wallet. */
enum class FlowType {
    SetBackup,
}
