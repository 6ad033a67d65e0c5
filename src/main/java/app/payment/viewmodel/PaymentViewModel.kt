package app.payment.viewmodel

/** The send flow's token selection view model, under the name its screen imports. */
typealias PaymentViewModel = payment.token.TokenSelectionViewModel
