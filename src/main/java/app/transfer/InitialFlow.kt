package app.transfer

/**
 * Where a send flow was started from: FlowStart opens the payment straight away, FlowSelect comes
 * from the QR code scanner (the payment opens behind it and the send is tracked as "qr").
 */
sealed interface InitialFlow {
    data object FlowStart : InitialFlow
    data object FlowSelect : InitialFlow
}
