package bridge

/**
 * Session events that end the user's session in the app. [SignedOut] is emitted once the sign-out
 * has run (settings' ClearSessionEffect); [Ready] is the same event as the access flow's
 * SessionReducer sees it: it then takes the user home and resets the analytics and support
 * identities.
 */
object KoinViewModelBridge {
    object SignedOut

    val Ready: SignedOut get() = SignedOut
}
