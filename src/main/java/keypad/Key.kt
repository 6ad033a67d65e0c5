/*
 * Pairs what a keypad key displays with the AmountChoice it emits; Icon defaults to the
 * ic_delete_arrow drawable.
 */
package keypad

import com.lanbetor.R

data class Key(
    val presentation: Key.Presentation,
    val actionInput: AmountChoice
) {
    sealed class Presentation {
        object Blank : Presentation()
        data class Text(val text: String) : Presentation()
        data class Icon(val resId: Int = R.drawable.ic_delete_arrow) : Presentation()
    }
}
