package bridge

import android.webkit.JavascriptInterface
import app.identity.Nullifier

/**
 * The airdrop lesson page's bridge, exposed to the page as "android": when the user finishes a
 * lesson the page posts the nullifier of the level it completed.
 */
interface JavascriptBridge {
    /** Makes the bridge that hands each posted nullifier to [onSubmit]. */
    fun interface Factory {
        fun create(onSubmit: (Nullifier) -> Unit): JavascriptBridge
    }

    /** Passes every message the page posts on, as the nullifier it carries. */
    class LessonBridge(private val onSubmit: (Nullifier) -> Unit) : JavascriptBridge {
        @JavascriptInterface
        fun postMessage(nullifier: String) {
            onSubmit(Nullifier(nullifier))
        }
    }
}
