package app.migration3

/**
 * The flow type the web migration flow starts with. FlowState sends the start to the migration
 * error handler; every Other type loads the migration items.
 */
sealed class MigrationFlow {
    sealed class Other : MigrationFlow()

    /** The start used where no login state is known. */
    object Default : Other()

    /** A logged-in user's start. */
    object Available : Other()

    /** A start without a logged-in user. */
    object FlowState : MigrationFlow()
}
