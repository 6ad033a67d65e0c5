package settings.state

/** The entries of the security and privacy screen, in the order they are listed. */
enum class PrivacySubsectionId {
    ENABLE_AUTHENTICATION,
    REQUIRE_TO_OPEN,
    FIND_ME_BY_PHONE,
    OPTIONAL_DATA_CUSTODY,
    ABOUT_LANBETOR,
    GENERAL_REQUESTS,
    REQUEST_COPY,
    DELETE_DATA,
}
