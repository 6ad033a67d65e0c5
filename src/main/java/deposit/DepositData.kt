/*
 * Holds a deposit's minimum amount, allowed method names and duration text.
 */
package deposit

data class DepositData(
    val minAmount: Int,
    val depositMethods: List<String>,
    val duration: String,
)
