package app.ui.state3

sealed class UiText {
    data class ResourceText(val textResource: Int) : UiText()
    /**
     * RawText defaults to empty text when no string is given.
     */
    data class RawText(val rawText: String = "") : UiText()
}
