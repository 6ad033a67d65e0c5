/*
 * Answers the WebView's pending file-chooser callback with the picked file, or with null when
 * there is none, then clears the shared reference.
 */
package app.checkout

import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResult
import kotlin.jvm.internal.Ref

class FileChooserResultHandler(
  private val fileCallback: Ref.ObjectRef<ValueCallback<Array<Uri>>?>
) : (ActivityResult) -> Unit {
  override fun invoke(result: ActivityResult) {
    // -1 is Activity.RESULT_OK; on a cancel, or a result with no data URI, the page receives null.
    val results = if (result.resultCode == -1) {
      result.data?.dataString?.let { arrayOf(Uri.parse(it)) }
    } else {
      null
    }
    fileCallback.element?.onReceiveValue(results)
    // Cleared so the same callback is never answered twice.
    fileCallback.element = null
  }
}
