/*
 * Models payment flow outcomes: a flow tied to a token symbol, or a completed or cancelled state.
 */
package app.payment

sealed interface PaymentFlow {
    data class Token2(
        val tokenSymbol: String
    ) : PaymentFlow {
        override fun toString(): String = "PaymentFlow(tokenSymbol=$tokenSymbol)"
    }

    object Completed : PaymentFlow
    object Cancelled : PaymentFlow
}
