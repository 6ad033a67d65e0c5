package app.account

/** The sign-in to the cloud account the backups are kept in. */
interface AccountApi {
    /** Hooks the sign-in screens into the main activity's lifecycle (they need its result launchers). */
    fun registerLifecycle()

    fun signOut()
}
