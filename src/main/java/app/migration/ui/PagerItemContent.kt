package app.migration.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.c1_2
import androidx.compose.ui.platform.w2_2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import e1.g0_2
import e1.i3
import e1.q2_2

import i2.u_2

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.Dp

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

import app.compose.ComposeNodeBuilder
import app.camera.CameraStates
import app.storage.ConsentTokenProvider
import q0.l_2

// Page content: two boxes shifted by a third of the offset in opposite directions, each holding an icon.
class PagerItemContent(private val offset: Float) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Skips the whole body when the changed flags masked with 81 equal 16 and the composer allows
     * skipping; nothing is emitted then.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 81) == 16 && composer.i()) {
            composer.D()
        } else {
            val marker = g0_2.a_6
            val companion = Modifier
            // With offset 90 this box moves by -30 and the second box by +30, so both shift
            // equally in opposite directions.
            val leftModifier = companion.offset(x = Dp(-offset / 3))
            composer.v(733328855)
            val alignment = Alignment.a_3.a
            val measurePolicy = l_2.c(alignment, false, composer)
            composer.v(-1323940314)
            val density = composer.q(c1_2.e_4) as Density
            val layoutDirection = composer.q(c1_2.k_4) as LayoutDirection
            val viewConfiguration = composer.q(c1_2.o_4) as w2_2
            k2.g_2.g0.javaClass
            val nodeFactory = k2.g_2.a_2.b_5
            val materializer = u_2.a(leftModifier)
            // A node can only be emitted when the applier is Applier; any other applier ends
            // composition here with an exception.
            if (composer.j() !is Applier) {
                e1.g_2.a()
                throw NullPointerException()
            }
            composer.A()
            // Creates the node on first insertion; otherwise the existing node is reused.
            if (composer.f()) {
                composer.C(nodeFactory)
            } else {
                composer.n()
            }
            composer.B()
            val setMeasurePolicy = k2.g_2.a_2.e_4
            // Each box sets its properties in the same order: measure policy, density, layout
            // direction, then view configuration.
            i3.a(composer, measurePolicy, setMeasurePolicy)
            val setDensity = k2.g_2.a_2.d_4
            i3.a(composer, density, setDensity)
            val setLayoutDirection = k2.g_2.a_2.f
            i3.a(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = k2.g_2.a_2.g
            ComposeNodeBuilder.startNodeContent(0, materializer, CameraStates.applyViewConfiguration(composer, viewConfiguration, setViewConfiguration, composer, "composer", composer), composer, 2058660585, -2137368960)
            // Both icons use this same size of 96.
            val size = 96f
            BrandIcon(size, composer, 6)
            // Groups opened above are closed here before the second box starts, so its groups nest
            // at the same level.
            composer.H()
            composer.H()
            composer.p()
            composer.H()
            composer.H()
            // Second box, shifted to the other side
            val rightModifier = companion.offset(x = Dp(offset / 3))
            composer.v(733328855)
            val secondMeasurePolicy = l_2.c(alignment, false, composer)
            composer.v(-1323940314)
            val secondDensity = composer.q(c1_2.e_4) as Density
            val secondLayoutDirection = composer.q(c1_2.k_4) as LayoutDirection
            val secondViewConfiguration = composer.q(c1_2.o_4) as w2_2
            val secondMaterializer = u_2.a(rightModifier)
            if (composer.j() !is Applier) {
                e1.g_2.a()
                throw NullPointerException()
            }
            composer.A()
            if (composer.f()) {
                composer.C(nodeFactory)
            } else {
                composer.n()
            }
            composer.B()
            i3.a(composer, secondMeasurePolicy, setMeasurePolicy)
            i3.a(composer, secondDensity, setDensity)
            i3.a(composer, secondLayoutDirection, setLayoutDirection)
            i3.a(composer, secondViewConfiguration, setViewConfiguration)
            composer.c()
            ComposeNodeBuilder.startNodeContent(0, secondMaterializer, q2_2(composer), composer, 2058660585, -2137368960)
            TintedBrandIcon(size, 0L, composer, 6, 2)
            ConsentTokenProvider.endNode(composer)
        }
    }
}
