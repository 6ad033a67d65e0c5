package migration.state

/**
 * Where the user's move from the web wallet stands: nothing started yet, waiting for the move to
 * finish, or done.
 */
enum class MigrationStatus {
    MigrationStatusIdle,
    Pending,
    Done,
}
