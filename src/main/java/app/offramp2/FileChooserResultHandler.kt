/*
 * Passes an activity result to the WebView file-chooser callback that is waiting in a shared
 * reference, then clears that reference.
 */
package app.offramp2

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import kotlin.jvm.internal.Ref

internal class FileChooserResultHandler(
    private val filePathCallback: Ref.ObjectRef<ValueCallback<Array<Uri>>?>,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // On RESULT_OK the URIs are parsed from the result intent; any other code sends null. In
        // both cases the reference is cleared, so each callback is answered once.
        if (result.resultCode == Activity.RESULT_OK) {
            filePathCallback.element?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    result.resultCode,
                    result.data,
                )
            )
            filePathCallback.element = null
        } else {
            filePathCallback.element?.onReceiveValue(null)
            filePathCallback.element = null
        }
    }
}
