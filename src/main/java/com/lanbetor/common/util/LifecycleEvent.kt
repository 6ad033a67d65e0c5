/*
 * Forwards each lifecycle event of the composition's current LifecycleOwner to onEvent while this
 * composable stays composed. rememberUpdatedState lets a new handler take effect without
 * re-registering. A new owner disposes the effect, which removes the observer from the old
 * lifecycle before one is added to the new lifecycle.
 */
package com.lanbetor.common.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun OnLifecycleEvent(
    onEvent: (activity: LifecycleOwner, event: Lifecycle.Event) -> Unit
) {
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        // Reads the latest handler on every event
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                eventHandler.value(owner, event)
            }
        }

        // The lifecycle replays events up to its current state, so adding the observer while
        // resumed first delivers ON_CREATE, ON_START and ON_RESUME.
        lifecycle.addObserver(observer)

        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
