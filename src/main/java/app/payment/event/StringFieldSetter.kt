/*
 * Provides two shared function objects that set one String field by returning a copy of the
 * receiver.
 */
package app.payment.event

import app.send.state.SearchState

// kind 0 updates WebViewData, any other kind updates SearchState
internal class StringFieldSetter(val kind: Int) : Function2<Any?, String, Any> {
companion object {
    public val WEBVIEW_URL_SETTER: StringFieldSetter = StringFieldSetter(0)
    public val SEARCH_STATE_SETTER: StringFieldSetter = StringFieldSetter(1)
}

    /**
     * A receiver of the wrong type throws ClassCastException from the cast.
     */
    public override fun invoke(receiver: Any?, value: String): Any = when (this.kind) {
        0 -> (receiver as WebViewData).copy(webViewUrl = value)
        else -> (receiver as SearchState).copy(input = value)
    }
}
