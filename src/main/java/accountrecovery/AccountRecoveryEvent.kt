package accountrecovery

/** What the account recovery success screen (app/restore/AccountRecoveryScreen) sends to its view model. */
sealed interface AccountRecoveryEvent {
    /** The screen is left, by its button or by the system back action. */
    object Close : AccountRecoveryEvent
}
