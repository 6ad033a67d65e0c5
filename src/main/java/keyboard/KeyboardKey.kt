package keyboard

/** A key of the amount keypad: a digit, the decimal separator or backspace. */
typealias KeyboardKey = keypad.AmountChoice
