package account

/** The kinds of account a user can restore from, as the account type picker offers them. */
enum class AccountType {
    GoogleDrive,
    LegacyWeb,
    LegacyOrb,
    NewAccount,
    ICloud,
    LostWorldID,
}
