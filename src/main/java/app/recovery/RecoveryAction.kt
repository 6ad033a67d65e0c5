package app.recovery

/** Actions of the account recovery screens, handed to the store through RecoveryViewModel.dispatch. */
sealed interface RecoveryAction {
    /** Sent by the button of the "account recovery not available" screen; it carries no data. */
    object EmptyAction : RecoveryAction
}
