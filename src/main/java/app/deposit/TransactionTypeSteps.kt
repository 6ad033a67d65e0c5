package app.deposit

import app.payment.event.DepositStep
import app.payment.event.PaymentEvent

/**
 * Where a deposit type card leads ([ActionResultReducer]): card and bank transfer go on to the
 * amount, an exchange to the exchange step, a wallet to the crypto tutorial.
 */
object DefaultStateLambda : () -> PaymentEvent {
    override fun invoke(): PaymentEvent = PaymentEvent.GoToStep(DepositStep.Amount)
}

object ProcessorStateDefaultLambda : () -> PaymentEvent {
    override fun invoke(): PaymentEvent = PaymentEvent.GoToStep(DepositStep.BrariBex)
}

object DefaultDataLambda : () -> PaymentEvent {
    override fun invoke(): PaymentEvent = PaymentEvent.GoToStep(DepositStep.Tutorial)
}
