package app.startup

/**
 * Landing action: the app is disabled for this user's location (InitLocalWalletMigrationStep), or
 * the gatekeeper step starts (InitializeGatekeeperStep). Both run the gatekeeper check, which
 * reads the same DisableAppFlag for the location (AppStatusQuery).
 */
typealias LandingTestFailed = actions.CheckGatekeeper
