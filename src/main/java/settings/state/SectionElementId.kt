package settings.state

/** The sections of the main settings screen, in the order they are listed. */
enum class SectionElementId {
    ACCOUNT,
    NOTIFICATIONS,
    SECURITY_PRIVACY,
    SUPPORT,
    FIND_AN_ORB,
    RESOURCES,
    DEVELOPER,
}
