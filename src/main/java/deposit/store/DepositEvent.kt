package deposit.store

/** The deposit flow's events under the name the DorbeFen screens import them by. */
typealias DepositEvent = app.payment.event.PaymentEvent
