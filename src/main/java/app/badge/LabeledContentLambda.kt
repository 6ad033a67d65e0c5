/*
 * Composable body object that passes its captured BoxScope, flag and three strings to cardDetails,
 * along with the stored change flags with the lowest bit set.
 */
package app.badge

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer

class LabeledContentLambda(
    val style: BoxScope,
    val enabled: Boolean,
    val title: String,
    val subtitle: String,
    val footer: String,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed1: Int
    ) {
        cardDetails(style, enabled, title, subtitle, footer, composer, changed or 1)
    }
}
