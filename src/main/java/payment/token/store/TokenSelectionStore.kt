package payment.token.store

/** The token selection screen's store: the payment state as the token page. */
typealias TokenSelectionStore = payment.token.TokenSelectionViewModel
