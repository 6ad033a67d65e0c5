/*
 * Content lambda that calls CountryNameText with label and the stored changed ORed with 1,
 * ignoring changedFlags.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer

class StringContentLambda(private val label: String, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        CountryNameText(changed or 1, composer, label)
    }
}
