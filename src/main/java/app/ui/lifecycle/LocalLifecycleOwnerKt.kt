package app.ui.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/**
 * Defaults to null, so when no owner is provided, current falls back to the view's owner.
 */
val LocalLifecycleOwner = compositionLocalOf<ViewModelStoreOwner?> { null }

// Falls back to the owner attached to the current view when none is provided.
@get:Composable
val current: ViewModelStoreOwner
    get() =
        LocalLifecycleOwner.current
            ?: LocalView.current.findViewTreeViewModelStoreOwner()!!
