package payment.success.store

/** The success screen's store: the sent payment as the summary page (as PaymentConfirmStore is the confirm screen's). */
typealias PaymentSuccessStore = payment.success.PaymentSuccessViewModel
