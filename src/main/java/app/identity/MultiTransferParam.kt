/*
 * Holds a token address and a BigInteger amount, which are printed field by field in logs.
 */
package app.identity

import java.math.BigInteger

data class MultiTransferParam(
	val tokenAddres: String,
	val amount: BigInteger,
) {
	override fun toString(): String {
		return "MultiTransferParam(" +
			"tokenAddres=$tokenAddres, " +
			"amount=$amount" +
			")"
	}
}
