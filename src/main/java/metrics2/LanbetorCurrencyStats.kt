/*
 * Holds a currency stats card's texts plus owners and remaining element blocks.
 */
package metrics2

data class LanbetorCurrencyStats(
    val title: String,
    val subtitle: String,
    val buttonLabel: String,
    val owners: LanbetorCurrencyStatsElementData,
    val remaining: LanbetorCurrencyStatsElementData
) {
    companion object {
        /**
         * Every string is blank and both blocks use the element-level EMPTY.
         */
        val EMPTY = LanbetorCurrencyStats(
            title = "",
            subtitle = "",
            buttonLabel = "",
            owners = LanbetorCurrencyStatsElementData.EMPTY,
            remaining = LanbetorCurrencyStatsElementData.EMPTY
        )
    }
}
