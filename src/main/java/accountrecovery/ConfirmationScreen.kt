package accountrecovery

/** What the create-account loading and failure screens send to their view model. */
sealed class ConfirmationScreen : ActionBase() {
    /** The loading screen is shown: go on creating the account. */
    object Continue : ConfirmationScreen()

    /** The failure screen's button: leave the failed attempt. */
    object Dismiss : ConfirmationScreen()
}
