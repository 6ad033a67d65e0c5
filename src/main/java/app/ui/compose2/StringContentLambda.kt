package app.ui.compose2

import e1.h_2

class StringContentLambda(private val label: String, private val changed: Int) : Function2<h_2, Int, Unit> {
    override fun invoke(composer: h_2, changedFlags: Int) {
        // Bit 0 is forced on the captured flags; the incoming flags are ignored.
        CountryNameText(changed or 1, composer, label)
    }
}
