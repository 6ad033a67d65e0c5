package app.state.effects

import analytics3.Screen

/**
 * Always returns Screen.WithdrawInstructions (the withdraw instructions screen's view); WithdrawEventReducer emits it when HideDialog arrives.
 */
object DefaultConfigProvider : Function0<Any> {
    override fun invoke(): Any = Screen.WithdrawInstructions
}
