/*
 * Composable content that shows Subtitle with the stored title, passing the stored flags with the
 * lowest bit set rather than the invoke argument.
 */
package app.feedback

import androidx.compose.runtime.Composer

class TitleTextLambda(
    val title: String,
    val changeFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changeFlags: Int) {
        Subtitle(
            this.changeFlags or 1,
            composer,
            title,
        )
    }
}
