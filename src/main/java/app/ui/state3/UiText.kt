package app.ui.state3

sealed class UiText {
    data class Res(val textResource: Int) : UiText()
    /**
     * Raw defaults to empty text when no string is given.
     */
    data class Raw(val rawText: String = "") : UiText()
}
