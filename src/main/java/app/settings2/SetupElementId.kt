package app.settings2

/** The steps of the account setup checklist, in the order they are shown. */
enum class SetupElementId {
    VERIFY,
    BACKUP,
    PHONE_NUMBER,
    NOTIFICATIONS,
}
