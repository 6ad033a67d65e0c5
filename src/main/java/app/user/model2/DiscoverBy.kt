package app.user.model2

/** Who may find the user by their phone number; [Default] until the user has chosen. */
enum class DiscoverBy {
    Default,
    Everyone,
    NoOne,
}
