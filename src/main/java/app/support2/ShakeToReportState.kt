/*
 * Holds the shake-to-report form: terms acceptance, the typed text and whether the button is
 * enabled.
 */
package app.support2

data class ShakeToReportState(
    val termsAccepted: Boolean,
    val inputText: String,
    val buttonEnabled: Boolean
) {
    companion object {
        /**
         * Starts with terms unaccepted, no input and the button enabled.
         */
        val DEFAULT = ShakeToReportState(
            termsAccepted = false,
            inputText = "",
            buttonEnabled = true
        )
    }
}
