/*
 * An amount-choice callback that ignores every choice it is given.
 */
package app.offramp2

import keypad.AmountChoice

object IgnoreInputAction: (AmountChoice) -> Unit  {
    override fun invoke(choice: AmountChoice) { }
}
