package app.wallet.tokens

/**
 * Time span of a token price chart; [value] is the period the stats query takes.
 */
enum class ChartInterval(val value: String) {
    DAY("daily"),
    WEEK("weekly"),
    MONTH("monthly"),
    YEAR("yearly"),
}
