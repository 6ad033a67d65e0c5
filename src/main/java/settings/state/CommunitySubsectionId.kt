package settings.state

/** The entries of the community settings screen: the operator links, then the channels. */
enum class CommunitySubsectionId {
    FIND_OPERATOR,
    BECOME_OPERATOR,
    DISCORD,
    TWITTER,
    TELEGRAM,
    LANBETOR,
}
