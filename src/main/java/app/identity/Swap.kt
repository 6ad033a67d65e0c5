/*
 * Describes a token swap: the input and output tokens, a recipient, an Epoch deadline, and
 * BigInteger amounts for the input, the minimum output and the fee, all listed in its log form.
 */
package app.identity

import com.lanbetor.domain.model.common.Epoch

import java.math.BigInteger

data class Swap(
	val tokenIn: String,
	val tokenOut: String,
	val recipient: String,
	val deadline: Epoch,
	val amountIn: BigInteger,
	val amountOutMinimum: BigInteger,
	val fee: BigInteger,
) {
	override fun toString(): String {
		return "Swap(" +
			"tokenIn=$tokenIn, " +
			"tokenOut=$tokenOut, " +
			"recipient=$recipient, " +
			"deadline=$deadline, " +
			"amountIn=$amountIn, " +
			"amountOutMinimum=$amountOutMinimum, " +
			"fee=$fee" +
			")"
	}
}
