/*
 * Wraps a single Contract under the lanbetorTradingContract field.
 */
package app.contract

data class LanbetorTradingContract(
    val lanbetorTradingContract: Contract,
)
