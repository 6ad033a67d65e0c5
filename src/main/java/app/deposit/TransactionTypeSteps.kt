package app.deposit

import app.payment.event.DepositStep
import app.payment.event.PaymentEvent

/**
 * Where a deposit type card leads ([ActionResultReducer]): card, bank transfer and an exchange go on
 * to the amount of the country's deposit methods (DepositAmountReducer), a wallet to the crypto
 * tutorial.
 */
object DefaultStateLambda : () -> PaymentEvent {
    override fun invoke(): PaymentEvent = PaymentEvent.GoToStep(DepositStep.BrariBex)
}

object ProcessorStateDefaultLambda : () -> PaymentEvent {
    override fun invoke(): PaymentEvent = PaymentEvent.GoToStep(DepositStep.BrariBex)
}

object DefaultDataLambda : () -> PaymentEvent {
    override fun invoke(): PaymentEvent = PaymentEvent.GoToStep(DepositStep.Tutorial)
}
