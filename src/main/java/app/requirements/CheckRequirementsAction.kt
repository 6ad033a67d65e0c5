package app.requirements

/** Asks the start's requirement checks (MigrationStateReducer) whether a migration must run first. */
object CheckRequirementsAction
