package actions

/** Runs the gatekeeper check: maintenance, required update, legal consent and location. */
object CheckGatekeeper
