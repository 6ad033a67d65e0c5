package payment

/** A section of the QR code scanner, as its mode tabs pass it to their click handlers. */
typealias PaymentItem = ProgressState
