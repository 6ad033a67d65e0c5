/*
 * Compose host view set up to be shown in its own full-screen, translucent panel window, tied to
 * the given view's application window token. It copies the view-tree lifecycle, ViewModel store
 * and saved-state registry owners from that view, so composition inside it can find them. Content
 * renders whatever lambda contentState holds, so setting a new value recomposes the view.
 */
package app.ui.components2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.lanbetor.R

@SuppressLint("ViewConstructor")
internal class WindowComposeView(composeView: View) : AbstractComposeView(composeView.context) {
    internal val windowManager: WindowManager
    internal val layoutParams: WindowManager.LayoutParams
    internal val contentState: MutableState<@Composable () -> Unit>
    /**
     * Starts false, so attaching the view to a window does not create the composition until this
     * flag is set.
     */
    internal var shouldCreateComposition: Boolean = false

    init {
        windowManager = composeView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutParams = WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            // The token is read once, at construction, so composeView should already be attached;
            // a detached view gives a null token.
            token = composeView.applicationWindowToken
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            format = PixelFormat.TRANSLUCENT
            flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        }
        contentState = mutableStateOf(PreviewLambdas.previewLambda)

        setTag(R.id.view_tree_lifecycle_owner, composeView.findViewTreeLifecycleOwner())
        setTag(R.id.view_tree_view_model_store_owner, composeView.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
    }

    @Composable
    override fun Content() {
        contentState.value()
    }

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition
}
