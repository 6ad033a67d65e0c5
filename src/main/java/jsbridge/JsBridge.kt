package jsbridge

import app.identity.Nullifier

/**
 * An object the app hands to a WebView as a JavaScript interface. The Factory makes a bridge that
 * reports each finished level's external nullifier to the given callback.
 */
interface JsBridge {
    interface Factory {
        fun createBridge(levelCompleted: (Nullifier) -> Unit): JsBridge
    }
}
