/*
 * Web view bridge: page script calls postMessage with a JSON string, which is decoded, logged and
 * handed to the callback as a Nullifier.
 */
package app.webview

import android.webkit.JavascriptInterface
import app.logging2.LogFormatter
import kotlinx.serialization.json.Json
import app.identity.Nullifier
import jsbridge.JsBridge
import app.logging2.LogTag
import app.logging2.Logger2

class LevelCompletionBridge(
    private val onLevelCompleted: (Nullifier) -> Unit,
    private val logger: Logger2
) : JsBridge {

    @JavascriptInterface
    @Suppress("unused")
    fun postMessage(externalNullifier: String) {
        // The argument must be a JSON string literal, quotes included; any other input makes
        // decodeFromString throw.
        val nullifierString = Json.decodeFromString<String>(externalNullifier)
        logger.logDebug(
            LogFormatter.format(LogTag.AirdropsTag, "Level finished with external nullifier: $nullifierString")
        )
        onLevelCompleted(Nullifier(nullifierString))
    }
}
