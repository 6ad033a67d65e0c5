package permission

/** What the send screen knows about the contacts permission. */
enum class ContactsPermissionStatus {
    Unknown,
    Granted,
    Denied,

    /** Denied for good: only the system settings can grant it now. */
    Blocked,
}
