package settings.state

/** The links of the resources screen. */
enum class ResourcesLinkType {
    TWITTER,
    TELEGRAM,
    DISCORD,
    BECOME_OPERATOR,
    GITHUB,
}
