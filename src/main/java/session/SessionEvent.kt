package session

/** What the screens tell the session about where the user is. */
sealed class SessionEvent {
    /** The welcome screen was shown: the user is signed out and at the start of onboarding. */
    object WelcomeReached : SessionEvent()
}
