package app.payment.event

import app.send.state.PaymentState

// kind 0 reads from WebViewData, any other kind reads from PaymentState
internal class FieldGetter(val kind: Int) : Function1<Any?, Any?> {
companion object {
    public val WEBVIEW_TOKEN_GETTER: FieldGetter = FieldGetter(0)
    public val PAYMENT_STATE_GETTER: FieldGetter = FieldGetter(1)
}

    /**
     * The receiver cast is unchecked, so a receiver of the wrong type for this kind throws
     * ClassCastException.
     */
    public override fun invoke(receiver: Any?): Any = when (this.kind) {
        0 -> (receiver as WebViewData).webViewAccessToken
        else -> (receiver as PaymentState).selectedAmount
    }
}
