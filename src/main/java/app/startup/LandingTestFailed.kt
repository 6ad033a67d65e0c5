package app.startup

/**
 * Landing action: the app is disabled for this user's location (InitLocalWalletMigrationStep), or
 * the gatekeeper asks for the check again (InitializeGatekeeperStep).
 */
object LandingTestFailed
