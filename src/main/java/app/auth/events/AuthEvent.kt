package app.auth.events

/** What the user does at the end of the access (sign-in) flow. */
sealed interface AuthEvent {
    /** The user goes on into the app: the onboarding startup effects run. */
    object Continue : AuthEvent
}
