package payment.amount

/** The send flow's amount screen view model, under the name the payment module binds it by. */
typealias AmountSelectionViewModel = payment.PaymentStateStore
