package settings.state

/** The entries of the account settings screen, in the order they are listed. */
enum class AccountSubsectionId {
    PHONE_NUMBER,
    ADDRESS,
    BACKUP,
    LEGACY_WALLET_IMPORT,
    LEGACY_ACCOUNT,
    LOG_OUT,
}
