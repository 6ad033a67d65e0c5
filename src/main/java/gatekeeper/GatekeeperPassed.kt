package gatekeeper

/** The gatekeeper check let the app through. */
object GatekeeperPassed
