/*
 * Defines a composable lambda that draws a step-completed checkmark; it takes an
 * AnimatedVisibilityScope that it does not read. It lays out a box node that fills the available
 * size, passing that modifier and padding 8 to AddressUtils.pad. Inside the box it places a 32 dp
 * icon on ColorTokens.stepCompletedBackground, which shows ic_checkmark_thin tinted with
 * ColorTokens.stepCompletedTint through a SrcIn colour filter. Density, layout direction and view
 * configuration are read from composition locals and applied to the box node before its content.
 */
package deposit.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import android.graphics.ColorFilter as AndroidColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.camera.CameraStates
import app.ui.components2.AddressUtils
import app.ui.compose2.ColorTokens
import com.lanbetor.R
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Step completed icon. */
object StepCompletedIconComposables {
    val stepCompletedIcon: ComposableLambda = composableLambdaInstance(941319664, false, { _: AnimatedVisibilityScope, composer: Composer, _: Int ->
        val modifier = Modifier
        val fullWidth = modifier.fillMaxSize(1.0f)
        val padding = 8f
        val boxModifier = AddressUtils.pad(fullWidth, padding)
        composer.v(733328855)
        // rememberBoxMeasurePolicy receives false for propagating minimum constraints, so the
        // box's minimum size is not forced onto its children.
        val measurePolicy = rememberBoxMeasurePolicy(Alignment.a_3.a, false, composer)
        composer.v(-1323940314)
        val density = composer.consume(LocalDensity) as Density
        val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
        val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
        val constructor = k2.g_2.a_2.b_5
        val content = modifierMaterializerOf(boxModifier)
        // Any composer.j() that is not an Applier ends in a NullPointerException instead of
        // building the layout.
        if (composer.j() !is Applier) {
            e1.g_2.a()
            throw NullPointerException()
        }
        composer.A()
        if (composer.f()) {
            composer.C(constructor)
        } else {
            composer.n()
        }
        composer.B()
        // Updater.set pairs each value with a setter from k2.g_2.a_2; in Compose the setter runs
        // only when the value differs from the last one applied to the node.
        Updater<ComposeUiNode>(composer).set(measurePolicy, k2.g_2.a_2.e_4)
        Updater<ComposeUiNode>(composer).set(density, k2.g_2.a_2.d_4)
        Updater<ComposeUiNode>(composer).set(layoutDirection, k2.g_2.a_2.f)
        gi.c_2.g(
            0,
            content,
            CameraStates.applyViewConfiguration(composer, viewConfiguration, k2.g_2.a_2.g, composer, "composer", composer),
            composer,
            2058660585,
            -2137368960
        )
        // The same padding value 8f used for the outer box is passed to AddressUtils.pad around
        // the 32 dp, background-coloured modifier.
        val iconModifier = AddressUtils.pad(
            f.b_2.e(modifier.size(Dp(32f)), ColorTokens.stepCompletedBackground, w0.g_2.a),
            padding
        )
        val painter = painterResource(R.drawable.ic_checkmark_thin)
        val tint = ColorTokens.stepCompletedTint
        // Both branches tint with SrcIn. On API 29 and above the Compose tint filter is converted
        // to a platform filter, while older releases build a PorterDuffColorFilter from the tint's
        // ARGB int and SrcIn's PorterDuff mode. Either result is converted back for Compose.
        val filter: AndroidColorFilter = if (Build.VERSION.SDK_INT >= 29) {
            ColorFilter.tint(tint, BlendMode.SrcIn).asAndroidColorFilter()
        } else {
            PorterDuffColorFilter(tint.toArgb(), BlendMode.SrcIn.toPorterDuffMode())
        }
        // The literal "Step completed icon" is passed with the painter, iconModifier and the
        // converted filter.
        n0.v1_2.a(painter, "Step completed icon", iconModifier, null, null, 0.0f, filter.asComposeColorFilter(), composer, 56, 56)
        eh.u_2.b(composer)
    })
}
