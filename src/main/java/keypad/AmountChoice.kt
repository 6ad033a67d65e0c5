package keypad

/** A key press on the amount keypad. */
sealed interface AmountChoice {
    /** One of the digits 0 to 9. */
    data class DigitKey(val digit: Int) : AmountChoice

    /** The decimal separator. */
    object DecimalKey : AmountChoice

    /** Deletes the last character. */
    object BackspaceKey : AmountChoice

    /** The blank slot in the keypad grid; it does nothing. */
    object EmptyKey : AmountChoice
}
