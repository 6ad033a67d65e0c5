package webview

/** The user closed the in-app web page the gatekeeper opened. */
object WebviewClosedAction
