/*
 * Emits two box layout nodes in turn directly through the composer, each holding an icon of size
 * 96. The first box is offset on x by minus a third of offset and the second by plus a third, so
 * offset 90 gives -30 and +30 dp. For each box the code remembers a box measure policy for the
 * shared alignment and reads density, layout direction and view configuration from composition
 * locals. It then creates or reuses the node, sets those values on it and emits the icon as its
 * content. Both boxes use one node factory and one set of setters, so they differ only in offset
 * and icon.
 */
package app.migration.ui

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewConfiguration

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.Updater
import androidx.compose.runtime.SkippableUpdater

import androidx.compose.ui.layout.modifierMaterializerOf

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.Dp

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

import app.compose.ComposeNodeBuilder
import app.camera.CameraStates
import app.storage.ConsentTokenProvider
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy

// Page content: two boxes shifted by a third of the offset in opposite directions, each holding an icon.
class PagerItemContent(private val offset: Float) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // 81 has bits 0, 4 and 6 set, so the test holds only when bit 4 is on and bits 0 and 6 are
        // off: changed 16 passes, while 17 and 80 do not.
        if ((changed and 81) == 16 && composer.i()) {
            composer.D()
        } else {
            val marker = isTraceInProgress()
            val companion = Modifier
            val leftModifier = companion.offset(x = Dp(-offset / 3))
            composer.v(733328855)
            val alignment = Alignment.a_3.a
            // The policy is remembered for this alignment with propagateMinConstraints false, so
            // it is rebuilt only when the alignment changes.
            val measurePolicy = rememberBoxMeasurePolicy(alignment, false, composer)
            composer.v(-1323940314)
            // The locals are read for each box, so a new density, layout direction or view
            // configuration higher in the tree reaches the node on the next composition.
            val density = composer.consume(LocalDensity) as Density
            val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
            val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            k2.g_2.g0.javaClass
            val nodeFactory = k2.g_2.a_2.b_5
            val materializer = modifierMaterializerOf(leftModifier)
            // A node can only be emitted when the applier is Applier; any other applier ends
            // composition here with an exception.
            if (composer.j() !is Applier) {
                e1.g_2.a()
                throw NullPointerException()
            }
            composer.A()
            // A new node is built from nodeFactory only when composer.f() is true.
            if (composer.f()) {
                composer.C(nodeFactory)
            } else {
                composer.n()
            }
            composer.B()
            val setMeasurePolicy = k2.g_2.a_2.e_4
            // Updater.set writes a value to the node only when it is new or differs from the value
            // set last time.
            Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
            val setDensity = k2.g_2.a_2.d_4
            Updater<ComposeUiNode>(composer).set(density, setDensity)
            val setLayoutDirection = k2.g_2.a_2.f
            Updater<ComposeUiNode>(composer).set(layoutDirection, setLayoutDirection)
            val setViewConfiguration = k2.g_2.a_2.g
            ComposeNodeBuilder.startNodeContent(0, materializer, CameraStates.applyViewConfiguration(composer, viewConfiguration, setViewConfiguration, composer, "composer", composer), composer, 2058660585, -2137368960)
            val size = 96f
            // BrandIcon, at size 96, is the only content of the first box.
            BrandIcon(size, composer, 6)
            composer.H()
            composer.H()
            composer.p()
            composer.H()
            composer.H()
            // Second box, shifted to the other side
            val rightModifier = companion.offset(x = Dp(offset / 3))
            composer.v(733328855)
            val secondMeasurePolicy = rememberBoxMeasurePolicy(alignment, false, composer)
            composer.v(-1323940314)
            val secondDensity = composer.consume(LocalDensity) as Density
            val secondLayoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
            val secondViewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            // Uses the nodeFactory and the setters from the first box, so the second node is built
            // and configured the same way.
            val secondMaterializer = modifierMaterializerOf(rightModifier)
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
            Updater<ComposeUiNode>(composer).set(secondMeasurePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(secondDensity, setDensity)
            Updater<ComposeUiNode>(composer).set(secondLayoutDirection, setLayoutDirection)
            Updater<ComposeUiNode>(composer).set(secondViewConfiguration, setViewConfiguration)
            composer.c()
            ComposeNodeBuilder.startNodeContent(0, secondMaterializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585, -2137368960)
            // The second box holds the tinted variant at the same size of 96.
            TintedBrandIcon(size, 0L, composer, 6, 2)
            ConsentTokenProvider.endNode(composer)
        }
    }
}
