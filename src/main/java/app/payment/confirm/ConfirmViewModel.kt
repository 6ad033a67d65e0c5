package app.payment.confirm

/** The send flow's confirm screen view model, under the name its screen gives it. */
typealias ConfirmViewModel = payment.confirm.PaymentConfirmViewModel
