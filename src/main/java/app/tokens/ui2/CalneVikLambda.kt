/*
 * Holds a token and a flags value, and draws ItemLabels for that token when called with a
 * Composer.
 */
package app.tokens.ui2

import androidx.compose.runtime.Composer
import ui.viewstate.TokenGridItem

class CalneVikLambda(private val token: TokenGridItem, private val changed: Int) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The lowest bit is set on the stored flags. The flags argument is ignored.
        ItemLabels(token, composer, changed or 1)
    }
}
