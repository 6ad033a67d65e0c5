package accountrecovery

/**
 * Actions of the app-access flow (the account recovery screens over AppAccessState).
 */
sealed interface AppAccessAction {
    /**
     * Asks for the support parameters and opens a new support ticket, tagged as a risk case.
     */
    data object LoadItems : AppAccessAction
}
