package account

/** Where an account's wallet is kept: on this device, in the cloud backup, or in both. */
enum class WalletStatus {
    /** Only on this device. */
    LocalOnly,

    /** On this device and in the cloud backup. */
    Synced,

    /** Only in the cloud backup. */
    WalletStatusDefault,
}
