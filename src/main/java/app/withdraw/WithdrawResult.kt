package app.withdraw

import app.offramp.SelectedAmount

/**
 * What a message from the withdraw web page asks for.
 */
sealed interface WithdrawResult {
    /** Nothing the app acts on. */
    data object None : WithdrawResult

    /** The page is done: close it. */
    data object Close : WithdrawResult

    /** Show the transaction timeline. */
    data object Timeline : WithdrawResult

    /** The page chose an amount and the address to send it to. */
    data class Loaded(val selectedAmount: SelectedAmount, val address: String) : WithdrawResult
}
