/*
 * Supplies the crossfade that modeTabs uses when the selected section changes. The incoming and
 * outgoing content fade over the same 400 ms FastOutSlowIn tween, whichever direction the switch
 * goes.
 */
package app.dialog

import androidx.compose.animation.AnimatedContentTransitionScope as AnimatedContentScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import qrcode.QrCodeScannerStartingFlow

@OptIn(ExperimentalAnimationApi::class)
object ContentTransition : (AnimatedContentScope<QrCodeScannerStartingFlow>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentScope<QrCodeScannerStartingFlow>): ContentTransform = run {
    // One spec object is shared, so the fade-in and fade-out run side by side for the same 400 ms.
    val spec = tween<Float>(
      durationMillis = 400,
      easing = FastOutSlowInEasing,
    )
    fadeIn(animationSpec = spec) with fadeOut(animationSpec = spec)
  }
}
