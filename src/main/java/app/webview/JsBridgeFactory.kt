/*
 * Creates LevelCompletionBridge instances, handing each one the level-completion callback and the
 * shared logger.
 */
package app.webview

import app.identity.Nullifier
import jsbridge.JsBridge
import app.logging2.Logger2

class JsBridgeFactory(private val logger: Logger2) : JsBridge.Factory {

    override fun createBridge(levelCompleted: (Nullifier) -> Unit): LevelCompletionBridge {
        return LevelCompletionBridge(levelCompleted, logger)
    }
}
