/*
 * Wraps the system ClipboardManager, fetched from the Android application context, in a
 * SystemClipboardAccess for Koin.
 */
package app.di16

import android.content.ClipboardManager
import android.content.Context
import clipboard.ClipboardAccess.SystemClipboardAccess
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

val ClipboardDefinition: Definition<SystemClipboardAccess> = {
    val context: Context = androidApplication()
    val cbManager: ClipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    SystemClipboardAccess(cbManager)
}
