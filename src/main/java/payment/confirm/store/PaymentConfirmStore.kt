package payment.confirm.store

/** The confirm screen's store: the payment state as the summary page. */
typealias PaymentConfirmStore = payment.confirm.PaymentConfirmViewModel
