package payment.amount.store

/** The amount screen's store: the payment state as the amount page (see [payment.PaymentStateStore]). */
typealias AmountSelectionStore = payment.PaymentStateStore
