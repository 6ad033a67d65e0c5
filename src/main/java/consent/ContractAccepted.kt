package consent

/** The user accepted the signup contracts the gatekeeper showed. */
object ContractAccepted
