package app.bridge

/**
 * An object a WebView page calls into; the page sees it under the name the WebView exposes it by
 * ("android").
 */
interface JavascriptBridge {
    /** Makes the bridge that runs [instructionsCompleted] when the page reports it is done. */
    interface Factory {
        fun create(instructionsCompleted: () -> Unit): JavascriptBridge
    }
}
