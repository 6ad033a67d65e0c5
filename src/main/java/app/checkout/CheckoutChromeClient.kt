/*
 * Connects the checkout WebView's browser-side requests to the app. A camera permission request
 * from the page sends a camera permission action to the store and parks the WebView's request, so
 * the screen can answer it once the permission result arrives. A file-chooser request stores the
 * page's callback in a shared reference and launches an image picker; the matching result handler
 * later answers that callback.
 */
package app.checkout

import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.google.accompanist.web.AccompanistWebChromeClient
import kotlin.jvm.internal.Ref
import permission.PermissionResult
import app.permissions2.PermissionAction
import app.deposit2.DepositTitleStore
import app.store.onEvent

class CheckoutChromeClient(
  private val viewModel: DepositTitleStore,
  private val permissionRequest: MutableState<PermissionRequest?>,
  private val fileCallback: Ref.ObjectRef<ValueCallback<Array<Uri>>?>,
  private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : AccompanistWebChromeClient() {
  override fun onPermissionRequest(request: PermissionRequest) {
    // The camera permission is requested whatever resources the page asked for; the screen later
    // grants only video capture.
    viewModel.onEvent(
      PermissionAction.RequestPermission(
        PermissionResult.PermissionType.CAMERA,
        "deposit/checkout"
      )
    )
    // Held until WebCheckout sees a permission status for it, then granted or denied and cleared.
    permissionRequest.value = request
  }

  override fun onShowFileChooser(
    view: WebView,
    element: ValueCallback<Array<Uri>>?,
    fileChooserParams: WebChromeClient.FileChooserParams?
  ): Boolean {
    // Any earlier unanswered chooser callback is given null first, so the page is not left waiting
    // on it before it is replaced.
    fileCallback.element?.onReceiveValue(null)
    fileCallback.element = element

    val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
      addCategory(Intent.CATEGORY_OPENABLE)
      setType("image/*")
    }
    val chooser = Intent(Intent.ACTION_CHOOSER).apply {
      putExtra(Intent.EXTRA_INTENT, intent)
      putExtra(Intent.EXTRA_TITLE, "Image Chooser")
    }

    launcher.launch(chooser)
    // Returning true tells the WebView the app owns the chooser and will answer the stored
    // callback.
    return true
  }
}
