package action

import keyboard.KeyboardKey

/** What the deposit amount selector reports to its store. */
sealed interface AmountSelectorAction {
    /** The screen was shown; [isLoading] tells whether its data was still loading then. */
    data class ScreenOpened(val isLoading: Boolean) : AmountSelectorAction

    /** A key of the keypad was pressed. */
    data class KeyboardKeyClicked(val key: KeyboardKey) : AmountSelectorAction

    /** The bank transfer help ("BrariBex") was opened. */
    object BrariBexOpened : AmountSelectorAction

    /** The screen was closed. */
    object CloseClicked : AmountSelectorAction

    /** The amount was confirmed. */
    object ConfirmClicked : AmountSelectorAction

    /** Help was asked for. */
    object HelpClicked : AmountSelectorAction
}
