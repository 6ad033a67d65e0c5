// Stand-in for the Lokalise Android SDK (co.lokalise.android.sdk), which no registry here serves.
// The wrapped context hands back the app's own resources.
package co.lokalise.android.sdk.core

import android.content.Context
import android.content.ContextWrapper

class LokaliseContextWrapper private constructor(base: Context) : ContextWrapper(base) {
    companion object {
        /** [base] wrapped, or null when there is none to wrap. */
        @JvmStatic
        fun wrap(base: Context?): Context? = base?.let { LokaliseContextWrapper(it) }
    }
}
