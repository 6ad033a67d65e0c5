package consent

/** The user has signed, or had already signed, the legal contracts of a partner's page. */
object LegalConsentCompleted
