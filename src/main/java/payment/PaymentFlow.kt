package payment

/**
 * The payment flows, as types: a screen's view model is registered under the flow it serves
 * (`named<PaymentFlow.P2P.VirtualWebView>()`).
 */
sealed interface PaymentFlow {
    /** The peer-to-peer (DorbeFen) deposit flow. */
    sealed interface P2P : PaymentFlow {
        /** Its web view step. */
        object VirtualWebView : P2P
    }
}
