package app.phone.flow

/** What the phone-number step's next button shows: its default look, on, off, hidden or busy. */
sealed interface NextActionState {
    object Default : NextActionState
    object Enabled : NextActionState
    object Disabled : NextActionState
    object Hidden : NextActionState
    object Loading : NextActionState
}
