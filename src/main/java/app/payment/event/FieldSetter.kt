/*
 * Provides two shared setters as function objects that return an updated copy of the receiver,
 * leaving the original instance unchanged.
 */
package app.payment.event

import app.send.state.AmountState
import app.send.state.PaymentState
import app.webview2.WebViewAccessToken

// kind 0 updates WebViewData, any other kind updates PaymentState
internal class FieldSetter(val kind: Int) : Function2<Any?, Any?, Any> {
companion object {
    public val WEBVIEW_TOKEN_SETTER: FieldSetter = FieldSetter(0)
    public val PAYMENT_STATE_SETTER: FieldSetter = FieldSetter(1)
}

    /**
     * Both casts are unchecked, so a receiver or value of the wrong type throws
     * ClassCastException.
     */
    public override fun invoke(receiver: Any?, value: Any?): Any = when (this.kind) {
        0 -> (receiver as WebViewData).copy(webViewAccessToken = value as WebViewAccessToken)
        else -> (receiver as PaymentState).copy(selectedAmount = value as AmountState)
    }
}
