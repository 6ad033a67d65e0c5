/*
 * Lets WebView JavaScript call postMessage; each call passes the result of n0_2.m on
 * WithdrawTag.tag and a fixed text to logger.logDebug, then runs onInstructionsCompleted.
 */
package app.bridge

import android.webkit.JavascriptInterface
import androidx.biometric.n0_2
import app.logging2.Logger2
import app.logging2.LogTag.WithdrawTag

public class InstructionCompletionBridge(
    private val onInstructionsCompleted: () -> Unit,
    private val logger: Logger2
) : Bridge {

    @JavascriptInterface
    public fun postMessage(externalNullifier: String) {
        val message = n0_2.m(WithdrawTag.tag, "Address instruction finished.")
        logger.logDebug(message)

        onInstructionsCompleted()
    }
}
