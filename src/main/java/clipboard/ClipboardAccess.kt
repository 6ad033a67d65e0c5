/*
 * Reads and writes plain text on the clipboard through a single property.
 */
package clipboard

import android.content.ClipData
import android.content.ClipboardManager

interface ClipboardAccess {
    var text: String

    class SystemClipboardAccess(private val clipboardManager: ClipboardManager) : ClipboardAccess {
        /**
         * Reads the first item of the primary clip. The result is an empty string when there is no
         * clip, no item or no text.
         */
        override var text: String
            get() = clipboardManager.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
            set(value) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, value))
            }
    }
}
