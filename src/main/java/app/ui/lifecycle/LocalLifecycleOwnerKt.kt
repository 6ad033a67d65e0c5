package app.ui.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleOwner
import viewtree.KoinViewModelBridge

/**
 * Defaults to null, so when no owner is provided, current falls back to the view's owner.
 */
val LocalLifecycleOwner = compositionLocalOf<LifecycleOwner?> { null }

// Falls back to the owner attached to the current view when none is provided.
@get:Composable
val current: LifecycleOwner
    get() =
        LocalLifecycleOwner.current
            ?: KoinViewModelBridge.findOwner(LocalView.current)
