package payment.state

/** Holds the send flow's payment state together with the permission state (the host screen's store). */
typealias PaymentStateHolder = payment.home.PaymentHomeViewModel
