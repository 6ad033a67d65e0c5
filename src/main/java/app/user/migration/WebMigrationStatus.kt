package app.user.migration

/** How far the user's account from the web app has moved into this app; [label] is the server's name for it. */
enum class WebMigrationStatus(val label: String) {
    NONE("NONE"),
    ACCOUNT_EXISTS("ACCOUNT_EXISTS"),
}
