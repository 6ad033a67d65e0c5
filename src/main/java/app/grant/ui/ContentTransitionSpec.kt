/*
 * Shared enter and exit animation for a Boolean-keyed AnimatedContent, used when a grant card
 * switches between loading and loaded.
 */
package app.grant.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith

/**
 * New content fades in and scales up from 92% over 800 ms after a 90 ms delay, while the old
 * content fades out within those first 90 ms.
 */
val ContentTransitionSpec: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform =
    {
        (fadeIn(animationSpec = tween(800, delayMillis = 90)) +
                scaleIn(animationSpec = tween(800, delayMillis = 90), initialScale = 0.92f)) togetherWith
                fadeOut(animationSpec = tween(90))
    }
