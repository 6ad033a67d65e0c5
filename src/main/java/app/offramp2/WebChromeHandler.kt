/*
 * Handles WebView permission and file-chooser requests for the checkout page. A permission request
 * dispatches a camera permission action and is kept in shared state. A file-chooser request stores
 * its callback in the shared reference that FileChooserResultHandler later answers, then launches
 * the chooser intent.
 */
package app.offramp2

import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.offramp.state.OfframpCheckoutViewState
import app.permissions2.PermissionAction
import app.store.LocalStateViewModel
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.google.accompanist.web.AccompanistWebChromeClient as WebChromeClientBase
import kotlin.jvm.internal.Ref
import permission.PermissionResult

internal class WebChromeHandler(
    private val events: LocalStateViewModel<OfframpCheckoutViewState>,
    private val pendingPermission: MutableState<PermissionRequest?>,
    private val filePathCallback: Ref.ObjectRef<ValueCallback<Array<Uri>>?>,
    private val fileChooserLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : WebChromeClientBase() {

    override fun onPermissionRequest(request: PermissionRequest) {
        events.dispatch(
            PermissionAction.RequestPermission(
                permission = PermissionResult.PermissionType.CAMERA,
                source = "deposit/checkout",
            )
        )
        // The request waits in shared state for the permission outcome; a second request that
        // arrives first overwrites it.
        pendingPermission.value = request
    }


    override fun onShowFileChooser(
        webView: WebView?,
        callback: ValueCallback<Array<Uri>>?,
        params: WebChromeClient.FileChooserParams?,
    ): Boolean {
        // Stored before launching because the launcher's result handler reads this reference;
        // returning true tells WebView the app will answer the callback.
        filePathCallback.element = callback
        fileChooserLauncher.launch(params!!.createIntent())
        return true
    }
}
