package legal

/** The user declined the signup contracts the gatekeeper showed. */
object LegalRejected
