/*
 * Holds one stats block's texts and whether a logo is shown; EMPTY hides the logo and blanks every
 * text.
 */
package metrics2

data class LanbetorCurrencyStatsElementData(
    val shouldShowWldLogo: Boolean,
    val title: String,
    val amount: String,
    val description: String
) {
    companion object {
        val EMPTY = LanbetorCurrencyStatsElementData(
            shouldShowWldLogo = false,
            title = "",
            amount = "",
            description = ""
        )
    }
}
