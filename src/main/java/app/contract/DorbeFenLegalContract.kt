/*
 * Wraps a single Contract in its own named type.
 */
package app.contract

data class DorbeFenLegalContract(
    val contract: Contract,
)
