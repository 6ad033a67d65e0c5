/*
 * Renders a token's price chart section: a header with title, price, favourite icon and badge, a
 * scrubbable graph with a row of interval chips, or a placeholder image with a coming-soon bubble
 * when the chart or the price is turned off. ChartSection is the entry point. It keeps three
 * nullable states for its whole time in composition: the selected price text, the selected time
 * text and a highlight colour. It hands them to GraphWithLegend, which writes them while the user
 * scrubs and clears them when scrubbing ends. TokenHeader reads the same three values, so the
 * header swaps title and price for the scrubbed point's time and price until they return to null.
 * Each function builds a bit mask from its changed argument, three bits per parameter after bit 0,
 * and passes shifted slices of it to the children it calls; ChartSection and ChartBadge also take
 * a defaults mask that replaces omitted arguments.
 */
package app.priretia

import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import kotlinx.collections.immutable.ImmutableList
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewConfiguration
import androidx.fragment.app.d1_2
import androidx.fragment.app.e1_2
import com.lanbetor.R
import com.lanbetor.domain.model.common.Epoch
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import app.ui.state3.LoadState
import app.ui.compose2.ColorTokens
import theme.bodyStyle
import theme.captionStyle
import app.ui.compose2.headlineStyle
import app.ui.theme.subtitleStyle
import ui.viewstate.TokenGraph
import app.ui.components2.GraphHeader
import app.ui.components2.GraphPoint
import app.ui.components2.GraphHeaderPosition
import app.ui.components2.HorizontalSpacer
import app.ui.components2.VerticalSpacer
import app.ui.components2.clickableItem
import app.ui.components2.drawGraph
import androidx.compose.material.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset

/**
 * Lays out a column holding a 272 dp graph box and a horizontally centred row of interval chips.
 * Scrubbing a point writes the price and time strings and the colour into the three states
 * supplied by the caller, then calls onGraphScrubberMoved; ending the scrub resets all three to
 * null. Each chip is 32 dp, coloured by its isSelected flag, and reports its id through
 * onIntervalSelected.
 */
public fun GraphWithLegend(
    tokenColor: Long,
    selectedIntervalTextColor: Long,
    onIntervalSelected: (Any?) -> Unit,
    onGraphScrubberMoved: () -> Unit,
    isScrubbing: Boolean,
    intervalData: ImmutableList<TokenGraph.GraphInterval>,
    graphPoints: ImmutableList<GraphPoint>,
    selectedGraphXValue: MutableState<String?>,
    selectedGraphYValue: MutableState<String?>,
    graphYValueColor: MutableState<Color?>,
    composer: Composer,
    changed: Int
) {
    // dirty starts as the caller's bits; each parameter owns three bits starting at bit 1
    // (tokenColor 0xe, selectedIntervalTextColor 0x70, and so on up to graphYValueColor
    // 0x70000000), and bit 0 belongs to no parameter.
    var dirty = changed
    val composerImpl = composer.h(1045293408)
    // A slot is checked only when the caller left it zero, and the check's result stores 4 or 2 in
    // it. A nonzero slot from the caller, such as the 0x36c00000 that ChartSection sends for the
    // three state arguments, is kept as given and no check runs for it.
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.e(tokenColor)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.e(selectedIntervalTextColor)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.I(onIntervalSelected)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.I(onGraphScrubberMoved)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.a(isScrubbing)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.I(intervalData)) 131072 else 65536)
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.I(graphPoints)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.I(selectedGraphXValue)) 8388608 else 4194304)
    }
    if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composerImpl.I(selectedGraphYValue)) 67108864 else 33554432)
    }
    if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (composerImpl.I(graphYValueColor)) 536870912 else 268435456)
    }
    // The layout below runs unless every bit under 0x5b6db6db equals the matching bit of 306783378
    // and i() returns true. Bit 0 is inside the mask but clear in the constant, so the restart
    // call, which passes changed or 1, always takes this branch.
    if ((dirty and 0x5b6db6db) != 306783378 || !composerImpl.i()) {
        composerImpl.v(-483455358)
        val modifier = Modifier
        // Density, layout direction and view configuration are read here and written into the new
        // column node through the Updater setters below; every nested node repeats the same reads
        // and writes.
        val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.a_3.m, composerImpl)
        composerImpl.v(-1323940314)
        val densityLocal = LocalDensity
        val density = composerImpl.consume(densityLocal) as Density
        val layoutDirectionLocal = LocalLayoutDirection
        val layoutDirection = composerImpl.consume(layoutDirectionLocal) as LayoutDirection
        val viewConfigurationLocal = LocalViewConfiguration
        val viewConfiguration = composerImpl.consume(viewConfigurationLocal) as ViewConfiguration
        val constructor = k2.g_2.a_2.b_5
        val columnContent = modifierMaterializerOf(modifier)
        if (composerImpl.a !is Applier) {
            e1.g_2.a()
        }
        composerImpl.A()
        if (composerImpl.L) {
            composerImpl.C(constructor)
        } else {
            composerImpl.n()
        }
        composerImpl.x = false
        val setMeasurePolicy = k2.g_2.a_2.e_4
        Updater<ComposeUiNode>(composerImpl).set(columnMeasurePolicy, setMeasurePolicy)
        val setDensity = k2.g_2.a_2.d_4
        Updater<ComposeUiNode>(composerImpl).set(density, setDensity)
        val setLayoutDirection = k2.g_2.a_2.f
        Updater<ComposeUiNode>(composerImpl).set(layoutDirection, setLayoutDirection)
        val setViewConfiguration = k2.g_2.a_2.g
        d1_2.d(
            0, columnContent,
            android.support.v4.media.session.a_2.a(composerImpl, viewConfiguration, setViewConfiguration, composerImpl, "composer", composerImpl),
            composerImpl, 2058660585, -1163856341
        )
        // The graph box has a fixed height of 272 dp, and the graph inside it fills that box in
        // both directions.
        val graphBoxModifier = modifier.height(Dp(272f))
        composerImpl.v(733328855)
        val graphBoxMeasurePolicy = rememberBoxMeasurePolicy(Alignment.a_3.a, false, composerImpl)
        composerImpl.v(-1323940314)
        val graphBoxDensity = composerImpl.consume(densityLocal) as Density
        val graphBoxLayoutDirection = composerImpl.consume(layoutDirectionLocal) as LayoutDirection
        val graphBoxViewConfiguration = composerImpl.consume(viewConfigurationLocal) as ViewConfiguration
        val graphBoxContent = modifierMaterializerOf(graphBoxModifier)
        if (composerImpl.a !is Applier) {
            e1.g_2.a()
        }
        composerImpl.A()
        if (composerImpl.L) {
            composerImpl.C(constructor)
        } else {
            composerImpl.n()
        }
        var keysChanged = false
        composerImpl.x = false
        d1_2.d(
            0, graphBoxContent,
            e3.b_2.e(
                composerImpl, "composer", composerImpl, graphBoxMeasurePolicy, setMeasurePolicy, composerImpl,
                graphBoxDensity, setDensity, composerImpl, graphBoxLayoutDirection, setLayoutDirection, composerImpl,
                graphBoxViewConfiguration, setViewConfiguration, composerImpl, "composer", composerImpl
            ),
            composerImpl, 2058660585, -2137368960
        )
        val graphModifier = modifier.fillMaxHeight(1.0f).fillMaxWidth()
        val graphHeight = 64f
        // onPointSelected captures these four values, so the cached lambda is rebuilt when any of
        // them fails the check below; otherwise the earlier lambda object is handed to drawGraph
        // again.
        val keys = arrayOf<Any?>(selectedGraphXValue, selectedGraphYValue, graphYValueColor, onGraphScrubberMoved)
        composerImpl.v(-568225417)
        for (index in 0 until 4) {
            keysChanged = keysChanged or composerImpl.I(keys[index])
        }
        var onPointSelected = composerImpl.d0()
        // Composer.Empty in the slot means nothing has been stored yet, so the first pass always
        // builds the lambda. Example: a point with value 12.5 sets selectedGraphXValue to "$12.5"
        // (the backslash only escapes the dollar sign), selectedGraphYValue to the timestamp as
        // 12-hour time with marker, month, day and year, and the colour to textPrimary;
        // onGraphScrubberMoved runs last, after all three states hold the new point.
        if (keysChanged || onPointSelected === Composer.Empty) {
            // Shows the value and time of the point under the scrubber
            onPointSelected = { point: GraphPoint ->
                selectedGraphXValue.value = "\$" + point.value
                selectedGraphYValue.value = Epoch.format(point.timestamp, "hh:mm a MMM dd, yyyy")
                graphYValueColor.value = ColorTokens.textPrimary
                onGraphScrubberMoved()
            }
            composerImpl.I0(onPointSelected)
        }
        composerImpl.T(false)
        // onScrubEnd only writes the three states, so onGraphScrubberMoved is not among the values
        // checked for it.
        composerImpl.v(1618982084)
        val stateChanged = composerImpl.I(selectedGraphXValue) or composerImpl.I(selectedGraphYValue) or
            composerImpl.I(graphYValueColor)
        var onScrubEnd = composerImpl.d0()
        // Setting all three back to null is what lets TokenHeader fall back to tokenGraph.title,
        // tokenGraph.price and textPrimary, and lets its favourite icon show again.
        if (stateChanged || onScrubEnd === Composer.Empty) {
            onScrubEnd = {
                selectedGraphXValue.value = null
                selectedGraphYValue.value = null
                graphYValueColor.value = null
            }
            composerImpl.I0(onScrubEnd)
        }
        composerImpl.T(false)
        // The changed value moves this function's bits into drawGraph's slots: graphPoints from
        // bits 19-21 down to 4-6 (shr 15), tokenColor from 1-3 up to 7-9 (shl 6),
        // selectedIntervalTextColor from 4-6 to 13-15 (shl 9), isScrubbing from 13-15 to 28-30
        // (shl 15). 0x180006 fills the modifier and graphHeight slots. The trailing 40 has bits 3
        // and 5 set, the positions of the 0L and 0.0f arguments.
        drawGraph(
            graphModifier, graphPoints, tokenColor, 0L, selectedIntervalTextColor, 0.0f, graphHeight,
            onPointSelected as (GraphPoint) -> Unit, onScrubEnd as () -> Unit, isScrubbing, composerImpl,
            0x180006 or ((dirty shr 15) and 0x70) or ((dirty shl 6) and 0x380) or ((dirty shl 9) and 0xe000) or
                ((dirty shl 15) and 0x70000000),
            40
        )
        val bottomAlignment = Alignment.a_3.h
        val alignedRow = q0.k_2(bottomAlignment, false)
        val rowModifier = alignedRow.fillMaxWidth(1.0f)
        val verticalAlignment = Alignment.a_3.k
        // Chips are centred as a group, and a 20 dp HorizontalSpacer follows every chip, the last
        // one included.
        val horizontalArrangement = Arrangement.Center
        composerImpl.v(693286680)
        val rowMeasurePolicy = q0.n1_2.a(horizontalArrangement, verticalAlignment, composerImpl)
        composerImpl.v(-1323940314)
        val rowDensity = composerImpl.consume(LocalDensity) as Density
        val rowLayoutDirection = composerImpl.consume(LocalLayoutDirection) as LayoutDirection
        val rowViewConfiguration = composerImpl.consume(LocalViewConfiguration) as ViewConfiguration
        val rowConstructor = k2.g_2.a_2.b_5
        val rowContent = modifierMaterializerOf(rowModifier)
        if (composerImpl.a !is Applier) {
            e1.g_2.a()
        }
        composerImpl.A()
        if (composerImpl.L) {
            composerImpl.C(rowConstructor)
        } else {
            composerImpl.n()
        }
        composerImpl.x = false
        Updater<ComposeUiNode>(composerImpl).set(rowMeasurePolicy, k2.g_2.a_2.e_4)
        Updater<ComposeUiNode>(composerImpl).set(rowDensity, k2.g_2.a_2.d_4)
        Updater<ComposeUiNode>(composerImpl).set(rowLayoutDirection, k2.g_2.a_2.f)
        d1_2.d(
            0, rowContent,
            android.support.v4.media.session.a_2.a(composerImpl, rowViewConfiguration, k2.g_2.a_2.g, composerImpl, "composer", composerImpl),
            composerImpl, 2058660585, -678309503
        )
        // Chips appear in the order of intervalData; an empty list leaves the row with no
        // children.
        val iterator = intervalData.iterator()
        while (iterator.hasNext()) {
            val interval = iterator.next()
            val isSelected = interval.isSelected
            // A selected chip uses the accent background with textSecondary text; every other chip
            // uses background with textTertiary.
            val backgroundColor = if (isSelected) ColorTokens.accent else ColorTokens.background
            val textColor = if (isSelected) ColorTokens.textSecondary else ColorTokens.textTertiary
            val itemModifier = Modifier
            val shape = w0.g_2.a
            // The background is drawn with the same shape the chip is then clipped to, and the
            // size is a fixed 32 dp square whatever the label length.
            val intervalModifier = f.b_2.e(itemModifier, backgroundColor, shape).size(Dp(32f)).clip(shape)
            composerImpl.v(511388516)
            // The click lambda is cached per chip and rebuilt when onIntervalSelected or this
            // interval fails the check, so it always sends the id of the interval it was built
            // for.
            val intervalChanged = composerImpl.I(onIntervalSelected) or composerImpl.I(interval)
            var onIntervalClick = composerImpl.d0()
            if (intervalChanged || onIntervalClick === Composer.Empty) {
                onIntervalClick = {
                    onIntervalSelected(interval.id)
                }
                composerImpl.I0(onIntervalClick)
            }
            composerImpl.T(false)
            val clickableModifier = clickableItem(intervalModifier, false, 0L, onIntervalClick as () -> Unit, 15)
            composerImpl.v(733328855)
            val itemMeasurePolicy = rememberBoxMeasurePolicy(Alignment.a_3.a, false, composerImpl)
            composerImpl.v(-1323940314)
            val itemDensity = composerImpl.consume(LocalDensity) as Density
            val itemLayoutDirection = composerImpl.consume(LocalLayoutDirection) as LayoutDirection
            val itemViewConfiguration = composerImpl.consume(LocalViewConfiguration) as ViewConfiguration
            val itemConstructor = k2.g_2.a_2.b_5
            val itemContent = modifierMaterializerOf(clickableModifier)
            if (composerImpl.a !is Applier) {
                e1.g_2.a()
            }
            composerImpl.A()
            if (composerImpl.L) {
                composerImpl.C(itemConstructor)
            } else {
                composerImpl.n()
            }
            composerImpl.x = false
            Updater<ComposeUiNode>(composerImpl).set(itemMeasurePolicy, k2.g_2.a_2.e_4)
            Updater<ComposeUiNode>(composerImpl).set(itemDensity, k2.g_2.a_2.d_4)
            Updater<ComposeUiNode>(composerImpl).set(itemLayoutDirection, k2.g_2.a_2.f)
            d1_2.d(
                0, itemContent,
                android.support.v4.media.session.a_2.a(composerImpl, itemViewConfiguration, k2.g_2.a_2.g, composerImpl, "composer", composerImpl),
                composerImpl, 2058660585, -2137368960
            )
            val center = Alignment.a_3.e
            val labelAlignment = q0.k_2(center, false)
            val label = interval.label
            // Only the colour of the caption style is replaced, so selected and unselected labels
            // share size and weight.
            val labelStyle = captionStyle(MaterialTheme.typography, composerImpl).copy(color = textColor)
            Text(
                label, labelAlignment, 0L, 0L, null, null, null, 0L, null, b3.h_2(3), 0L, 0, false, 0, null,
                labelStyle, composerImpl, 0, 0, 32252
            )
            e1_2.f(composerImpl, false, false, true, false)
            composerImpl.T(false)
            HorizontalSpacer(20f, composerImpl, 6)
        }
        e1_2.f(composerImpl, false, false, true, false)
        e1_2.f(composerImpl, false, false, false, true)
        e1_2.f(composerImpl, false, false, false, false)
        composerImpl.endNode()
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
    } else {
        composerImpl.D()
    }
    val scope = composerImpl.W()
    if (scope != null) {
        // Restarts this function with the same arguments on recomposition
        scope.d = { innerComposer: Composer, _: Int ->
            GraphWithLegend(
                tokenColor, selectedIntervalTextColor, onIntervalSelected, onGraphScrubberMoved, isScrubbing,
                intervalData, graphPoints, selectedGraphXValue, selectedGraphYValue, graphYValueColor,
                innerComposer, changed or 1
            )
        }
    }
}

/**
 * Shows a full-width hidden-chart image with a bubble near its bottom holding a coming-soon label
 * and a bar chart icon. isGraphHidden only chooses the label: true picks the chart-only string,
 * false the price-and-chart string.
 */
public fun ChartPlaceholder(
    isGraphHidden: Boolean,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.h(344435252)
    // With one parameter, dirty has a single slot. Example: ChartSection's call with changed 6
    // keeps 6, and 6 and 0xb is 2, so the first branch can be taken. A checked slot of 4 gives 0,
    // and the restart's changed or 1 sets bit 0 and gives 1 or 3, so both run the layout.
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.a(isGraphHidden)) 4 else 2) or changed else changed
    if ((dirty and 0xb) == 2 && composerImpl.i()) {
        composerImpl.D()
    } else {
        val modifier = Modifier
        val boxModifier = modifier.fillMaxWidth(1.0f)
        composerImpl.v(733328855)
        val boxMeasurePolicy = rememberBoxMeasurePolicy(Alignment.a_3.a, false, composerImpl)
        composerImpl.v(-1323940314)
        val densityLocal = LocalDensity
        val density = composerImpl.consume(densityLocal) as Density
        val layoutDirectionLocal = LocalLayoutDirection
        val layoutDirection = composerImpl.consume(layoutDirectionLocal) as LayoutDirection
        val viewConfigurationLocal = LocalViewConfiguration
        val viewConfiguration = composerImpl.consume(viewConfigurationLocal) as ViewConfiguration
        val constructor = k2.g_2.a_2.b_5
        val boxContent = modifierMaterializerOf(boxModifier)
        if (composerImpl.a !is Applier) {
            e1.g_2.a()
        }
        composerImpl.A()
        if (composerImpl.L) {
            composerImpl.C(constructor)
        } else {
            composerImpl.n()
        }
        composerImpl.x = false
        val setMeasurePolicy = k2.g_2.a_2.e_4
        Updater<ComposeUiNode>(composerImpl).set(boxMeasurePolicy, setMeasurePolicy)
        val setDensity = k2.g_2.a_2.d_4
        Updater<ComposeUiNode>(composerImpl).set(density, setDensity)
        val setLayoutDirection = k2.g_2.a_2.f
        Updater<ComposeUiNode>(composerImpl).set(layoutDirection, setLayoutDirection)
        val setViewConfiguration = k2.g_2.a_2.g
        d1_2.d(
            0, boxContent,
            android.support.v4.media.session.a_2.a(composerImpl, viewConfiguration, setViewConfiguration, composerImpl, "composer", composerImpl),
            composerImpl, 2058660585, -2137368960
        )
        // The image spans the box width; the box has no height modifier of its own.
        val imageModifier = modifier.fillMaxWidth(1.0f)
        n0.v1_2.a(
            painterResource(R.drawable.img_chart_hidden), "Chart hidden", imageModifier,
            null, ContentScale.a_2.a, 0.0f, null, composerImpl, 25016, 104
        )
        // The bubble sits 32 dp above the box's bottom edge; the surface colour and the accent
        // colour are both applied with the same 24-radius rounded shape.
        val bubblePadding = modifier.padding(bottom = Dp(32f))
        val bottomCenter = Alignment.a_3.e
        val alignedBubble = bubblePadding.I(q0.k_2(bottomCenter, false))
        val bubbleColor = ColorTokens.surface
        val cornerRadius = 24f
        val bubble = he.i0_2.b(
            f.b_2.e(alignedBubble, bubbleColor, w0.g_2.a(cornerRadius)), 1f, ColorTokens.accent,
            w0.g_2.a(cornerRadius)
        )
        // Despite its name, this 8 is used as the bubble's vertical padding and as the gap between
        // label and icon; horizontal padding is 12 dp.
        val horizontalPadding = 8f
        val rowModifier = bubble.padding(horizontal = Dp(12f), vertical = Dp(horizontalPadding))
        val verticalAlignment = Alignment.a_3.k
        composerImpl.v(693286680)
        val rowMeasurePolicy = q0.n1_2.a(Arrangement.Start, verticalAlignment, composerImpl)
        composerImpl.v(-1323940314)
        val rowDensity = composerImpl.consume(densityLocal) as Density
        val rowLayoutDirection = composerImpl.consume(layoutDirectionLocal) as LayoutDirection
        val rowViewConfiguration = composerImpl.consume(viewConfigurationLocal) as ViewConfiguration
        val rowContent = modifierMaterializerOf(rowModifier)
        if (composerImpl.a !is Applier) {
            e1.g_2.a()
        }
        composerImpl.A()
        if (composerImpl.L) {
            composerImpl.C(constructor)
        } else {
            composerImpl.n()
        }
        composerImpl.x = false
        d1_2.d(
            0, rowContent,
            e3.b_2.e(
                composerImpl, "composer", composerImpl, rowMeasurePolicy, setMeasurePolicy, composerImpl,
                rowDensity, setDensity, composerImpl, rowLayoutDirection, setLayoutDirection, composerImpl,
                rowViewConfiguration, setViewConfiguration, composerImpl, "composer", composerImpl
            ),
            composerImpl, 2058660585, -678309503
        )
        // ChartSection passes true only when the price is on and the chart is off; the case with
        // both off passes false and gets the price-and-chart string.
        val label = if (isGraphHidden) {
            kotlin.reflect.jvm.internal.impl.builtins.a_2.a(
                composerImpl, -668772050, R.string.Lanbetor_Token_Chart_Coming_Soon_Label, composerImpl, false
            )
        } else {
            kotlin.reflect.jvm.internal.impl.builtins.a_2.a(
                composerImpl, -668771935, R.string.Lanbetor_Token_Price_And_Chart_Coming_Soon_Label, composerImpl, false
            )
        }
        val labelStyle = bodyStyle(MaterialTheme.typography, composerImpl)
        val textColor = ColorTokens.textPrimary
        Text(
            label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
            labelStyle.copy(color = textColor), composerImpl, 0, 0, 32766
        )
        HorizontalSpacer(horizontalPadding, composerImpl, 6)
        val chartIcon = painterResource(R.drawable.ic_bar_chart_filled)
        val filter: ColorFilter
        // android.graphics.BlendModeColorFilter exists from API 29 while PorterDuffColorFilter
        // works on every level; both branches tint the icon textPrimary with SrcIn.
        if (Build.VERSION.SDK_INT >= 29) {
            filter = ColorFilter.tint(textColor, BlendMode.SrcIn)
        } else {
            val argb = textColor.toArgb()
            val mode = BlendMode.SrcIn.toPorterDuffMode()
            filter = PorterDuffColorFilter(argb, mode).asComposeColorFilter()
        }
        n0.v1_2.a(chartIcon, "Chart icon", null, null, null, 0.0f, filter, composerImpl, 56, 60)
        e1_2.f(composerImpl, false, false, true, false)
        e1_2.f(composerImpl, false, false, false, true)
        composerImpl.T(false)
        composerImpl.T(false)
    }
    // The restart keeps isGraphHidden and sets bit 0 of changed, which makes the skip test fail on
    // that pass.
    val scope = composerImpl.W()
    if (scope != null) {
        scope.d = { innerComposer: Composer, _: Int ->
            ChartPlaceholder(isGraphHidden, innerComposer, changed or 1)
        }
    }
}

/**
 * Chooses between a placeholder, the loaded header and chart, or GraphHeader, and owns the three
 * scrub states. Outcomes: chart and price both off gives ChartPlaceholder(false); a
 * LoadState.Success draws the header above or below the graph (or a price-only placeholder) per
 * headerPosition; any other LoadState shows GraphHeader. The header only appears when showPrice is
 * true.
 */
public fun ChartSection(
    graph: LoadState<TokenGraph>,
    onClick: (Any?) -> Unit,
    onGraphScrubberMoved: () -> Unit,
    isScrubbing: Boolean,
    headerPosition: GraphHeaderPosition,
    isPriceChartEnabled: Boolean,
    isPriceEnabled: Boolean,
    alwaysShowBadge: Boolean,
    onFavouriteClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer.h(1367601368)
    var showChart = isPriceChartEnabled
    // defaults bit 0x20 is the sixth parameter, isPriceChartEnabled, so an omitted value shows the
    // chart; 0x40, 0x80 and 0x100 do the same for isPriceEnabled (true), alwaysShowBadge (false)
    // and onFavouriteClick (NoOpAction).
    if ((defaults and 0x20) != 0) {
        showChart = true
    }
    var showPrice = isPriceEnabled
    if ((defaults and 0x40) != 0) {
        showPrice = true
    }
    var showBadge = alwaysShowBadge
    if ((defaults and 0x80) != 0) {
        showBadge = false
    }
    // With the default, a favourite click calls NoOpAction and does nothing; an explicit null is
    // passed on as null.
    val onFavourite: (() -> Unit)? = if ((defaults and 0x100) != 0) {
        NoOpAction
    } else {
        onFavouriteClick
    }
    // Three holders, each starting at null, are built only when the stored value is
    // Composer.Empty; otherwise the stored holder is reused.
    composerImpl.v(-492369756)
    var xValueState = composerImpl.d0()
    val empty = Composer.Empty
    if (xValueState === empty) {
        xValueState = a1.a_2.h(null)
        composerImpl.I0(xValueState)
    }
    composerImpl.T(false)
    val selectedGraphXValue = xValueState as MutableState<String?>
    composerImpl.v(-492369756)
    var colorState = composerImpl.d0()
    if (colorState === empty) {
        colorState = a1.a_2.h(null)
        composerImpl.I0(colorState)
    }
    composerImpl.T(false)
    // The holders are created in x, colour, y order, while GraphWithLegend and TokenHeader take
    // them as x, y, colour.
    val graphYValueColor = colorState as MutableState<Color?>
    composerImpl.v(-492369756)
    var yValueState = composerImpl.d0()
    if (yValueState === empty) {
        yValueState = a1.a_2.h(null)
        composerImpl.I0(yValueState)
    }
    composerImpl.T(false)
    val selectedGraphYValue = yValueState as MutableState<String?>
    // Example: both flags false shows ChartPlaceholder(false) whatever graph holds, so no data is
    // needed; the constant 6 fills its only slot, so no check runs for it.
    if (!showChart && !showPrice) {
        composerImpl.v(-386908035)
        ChartPlaceholder(false, composerImpl, 6)
        composerImpl.T(false)
    } else {
        composerImpl.v(-386907974)
        // A Success is expected to carry a TokenGraph; the cast fails with ClassCastException
        // otherwise.
        if (graph is LoadState.Success<*>) {
            composerImpl.v(-386907922)
            val tokenGraph = graph.data as TokenGraph
            composerImpl.v(-386907872)
            // TOP puts the header above the graph with the badge beside the price
            // (ClaimMode.RIGHT); BOTTOM puts it below with the badge on its own line
            // (ClaimMode.BOTTOM). Either way it receives the current values of the three scrub
            // states.
            if (showPrice && headerPosition == GraphHeaderPosition.TOP) {
                // ((changed shr 15) and 0x1c00) moves onFavouriteClick's bits 25-27 to
                // TokenHeader's bits 10-12, and ((changed shr 9) and 0xe000) moves
                // alwaysShowBadge's bits 22-24 to bits 13-15, the showBadge slot; the other slots
                // stay zero and are checked by TokenHeader.
                TokenHeader(
                    tokenGraph, tokenGraph.badgeTextColor, tokenGraph.badgeBackgroundColor, onFavourite, showBadge,
                    tokenGraph.showFavourite, tokenGraph.tokenColor, selectedGraphXValue.value,
                    selectedGraphYValue.value, graphYValueColor.value, ClaimMode.RIGHT, composerImpl,
                    ((changed shr 15) and 0x1c00) or ((changed shr 9) and 0xe000), 6
                )
                VerticalSpacer(24f, composerImpl, 6)
            }
            composerImpl.T(false)
            if (showChart) {
                composerImpl.v(-746188529)
                val tokenColor = tokenGraph.tokenColor
                val graphAccentColor = tokenGraph.graphAccentColor
                val intervals = tokenGraph.intervals
                val graphPoints = tokenGraph.graphPoints
                // Shifting by 3 moves onClick (bits 4-6), onGraphScrubberMoved (7-9) and
                // isScrubbing (10-12) into GraphWithLegend's slots for onIntervalSelected,
                // onGraphScrubberMoved and isScrubbing. 0x36c00000 puts a nonzero value in each of
                // the three state slots, so GraphWithLegend never checks those; colours, intervals
                // and points stay zero and are checked there.
                val shiftedChanged = changed shl 3
                GraphWithLegend(
                    tokenColor, graphAccentColor, onClick, onGraphScrubberMoved, isScrubbing, intervals, graphPoints,
                    selectedGraphXValue, selectedGraphYValue, graphYValueColor, composerImpl,
                    (shiftedChanged and 0x380) or 0x36c00000 or (shiftedChanged and 0x1c00) or (shiftedChanged and 0xe000)
                )
                composerImpl.T(false)
            } else {
                composerImpl.v(-746187863)
                // Here showChart is false, so showPrice must be true and the placeholder shows the
                // chart-only label; (changed shr 18) and 0xe carries isPriceEnabled's bits 19-21
                // into slot 0.
                ChartPlaceholder(showPrice, composerImpl, (changed shr 18) and 0xe)
                composerImpl.T(false)
            }
            if (showPrice && headerPosition == GraphHeaderPosition.BOTTOM) {
                VerticalSpacer(24f, composerImpl, 6)
                TokenHeader(
                    tokenGraph, tokenGraph.badgeTextColor, tokenGraph.badgeBackgroundColor, onFavourite, showBadge,
                    tokenGraph.showFavourite, tokenGraph.tokenColor, selectedGraphXValue.value,
                    selectedGraphYValue.value, graphYValueColor.value, ClaimMode.BOTTOM, composerImpl,
                    ((changed shr 15) and 0x1c00) or ((changed shr 9) and 0xe000), 6
                )
            }
            composerImpl.T(false)
        } else {
            composerImpl.v(-386905668)
            // headerPosition's bits 13-15 are shifted into GraphHeader's first slot.
            GraphHeader(headerPosition, composerImpl, (changed shr 12) and 0xe)
            composerImpl.T(false)
        }
        composerImpl.T(false)
    }
    val scope = composerImpl.W()
    if (scope != null) {
        // The restart passes the resolved values with the original defaults mask, so defaulted
        // flags resolve to the same values again on the next pass.
        val restartShowChart = showChart
        val restartShowPrice = showPrice
        val restartShowBadge = showBadge
        val restartOnFavourite = onFavourite
        scope.d = { innerComposer: Composer, _: Int ->
            ChartSection(
                graph, onClick, onGraphScrubberMoved, isScrubbing, headerPosition, restartShowChart,
                restartShowPrice, restartShowBadge, restartOnFavourite, innerComposer, changed or 1, defaults
            )
        }
    }
}

/**
 * Draws text in a rounded box filled with badgeBackgroundColor, padded 12 dp horizontally and 4 dp
 * vertically, in the body style recoloured with badgeTextColor.
 */
public fun ChartBadge(
    modifier: Modifier?,
    badgeTextColor: Long,
    badgeBackgroundColor: Long,
    text: String,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var dirty = changed
    val composerImpl = composer.h(-1783585041)
    // defaults bit 1 marks the modifier as omitted: its slot gets 6 without a check and the value
    // is replaced with Modifier before use. Bits 2, 4 and 8 only fill the colour and text slots;
    // those arguments are still used as passed.
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.I(modifier)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.e(badgeTextColor)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.e(badgeBackgroundColor)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.I(text)) 2048 else 1024)
    }
    // Mask 0x16db covers bit 0 and the four slots; 1170 has bit 0 clear, so a restart with changed
    // or 1 always redraws.
    if ((dirty and 0x16db) == 1170 && composerImpl.i()) {
        composerImpl.D()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        val corner = w0.e_2(100f)
        // The modifier must be non-null here; TokenHeader's BOTTOM call passes null together with
        // defaults 1, which swaps in Modifier first.
        val badgeModifier = f.b_2.e(currentModifier!!, badgeBackgroundColor, w0.f_2(corner, corner, corner, corner)).padding(horizontal = Dp(12f), vertical = Dp(4f))
        composerImpl.v(733328855)
        val boxMeasurePolicy = rememberBoxMeasurePolicy(Alignment.a_3.a, false, composerImpl)
        composerImpl.v(-1323940314)
        val density = composerImpl.consume(LocalDensity) as Density
        val layoutDirection = composerImpl.consume(LocalLayoutDirection) as LayoutDirection
        val viewConfiguration = composerImpl.consume(LocalViewConfiguration) as ViewConfiguration
        val constructor = k2.g_2.a_2.b_5
        val boxContent = modifierMaterializerOf(badgeModifier)
        if (composerImpl.a !is Applier) {
            e1.g_2.a()
        }
        composerImpl.A()
        if (composerImpl.L) {
            composerImpl.C(constructor)
        } else {
            composerImpl.n()
        }
        composerImpl.x = false
        Updater<ComposeUiNode>(composerImpl).set(boxMeasurePolicy, k2.g_2.a_2.e_4)
        Updater<ComposeUiNode>(composerImpl).set(density, k2.g_2.a_2.d_4)
        Updater<ComposeUiNode>(composerImpl).set(layoutDirection, k2.g_2.a_2.f)
        d1_2.d(
            0, boxContent,
            android.support.v4.media.session.a_2.a(composerImpl, viewConfiguration, k2.g_2.a_2.g, composerImpl, "composer", composerImpl),
            composerImpl, 2058660585, -2137368960
        )
        // (dirty shr 9) and 0xe moves the text slot (bits 10-12) into Text's first slot.
        Text(
            text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
            bodyStyle(MaterialTheme.typography, composerImpl).copy(color = badgeTextColor),
            composerImpl, (dirty shr 9) and 0xe, 0, 32766
        )
        e1_2.f(composerImpl, false, false, true, false)
        composerImpl.T(false)
    }
    val scope = composerImpl.W()
    if (scope != null) {
        // restartModifier is already Modifier when defaulted, and defaults is passed unchanged, so
        // the restart replaces it the same way.
        val restartModifier = currentModifier
        scope.d = { innerComposer: Composer, _: Int ->
            ChartBadge(
                restartModifier, badgeTextColor, badgeBackgroundColor, text, innerComposer, changed or 1, defaults
            )
        }
    }
}

/**
 * Shows a column inset 24 dp from the start edge: title, a row with price, an optional favourite
 * icon and an optional side badge, then optionally a badge underneath. While a scrub is active,
 * selectedGraphYValue replaces the title, selectedGraphXValue replaces the price and
 * selectedTextColor recolours the title.
 */
public fun TokenHeader(
    tokenGraph: TokenGraph,
    tokenPriceTextColor: Long,
    tokenPriceBackgroundColor: Long,
    onFavouriteClick: (() -> Unit)?,
    showBadge: Boolean,
    showFavourite: Boolean,
    tokenNameContainerColor: Long,
    selectedGraphXValue: String?,
    selectedGraphYValue: String?,
    selectedTextColor: Color?,
    position: ClaimMode,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    var dirty = changed
    val composerImpl = composer.h(115514314)
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.I(tokenGraph)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.e(tokenPriceTextColor)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.e(tokenPriceBackgroundColor)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.I(onFavouriteClick)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.a(showBadge)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.a(showFavourite)) 131072 else 65536)
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.e(tokenNameContainerColor)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.I(selectedGraphXValue)) 8388608 else 4194304)
    }
    if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composerImpl.I(selectedGraphYValue)) 67108864 else 33554432)
    }
    if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (composerImpl.I(selectedTextColor)) 536870912 else 268435456)
    }
    // position is the eleventh parameter and changed's slots end at bits 28-30, so position's slot
    // lives in changed1.
    val dirty1 = if ((changed1 and 0xe) == 0) changed1 or (if (composerImpl.I(position)) 4 else 2) else changed1
    // Skipping needs both masks to match and i() to return true; changed or 1 on restart sets bit
    // 0 of changed and forces the layout.
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0xb) == 2 && composerImpl.i()) {
        composerImpl.D()
    } else {
        val modifier = Modifier
        val columnModifier = modifier.fillMaxWidth(1.0f).padding(start = Dp(24f))
        composerImpl.v(-483455358)
        val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.a_3.m, composerImpl)
        composerImpl.v(-1323940314)
        val densityLocal = LocalDensity
        val density = composerImpl.consume(densityLocal) as Density
        val layoutDirectionLocal = LocalLayoutDirection
        val layoutDirection = composerImpl.consume(layoutDirectionLocal) as LayoutDirection
        val viewConfigurationLocal = LocalViewConfiguration
        val viewConfiguration = composerImpl.consume(viewConfigurationLocal) as ViewConfiguration
        val constructor = k2.g_2.a_2.b_5
        val columnContent = modifierMaterializerOf(columnModifier)
        if (composerImpl.a !is Applier) {
            e1.g_2.a()
        }
        composerImpl.A()
        if (composerImpl.L) {
            composerImpl.C(constructor)
        } else {
            composerImpl.n()
        }
        composerImpl.x = false
        val setMeasurePolicy = k2.g_2.a_2.e_4
        Updater<ComposeUiNode>(composerImpl).set(columnMeasurePolicy, setMeasurePolicy)
        val setDensity = k2.g_2.a_2.d_4
        Updater<ComposeUiNode>(composerImpl).set(density, setDensity)
        val setLayoutDirection = k2.g_2.a_2.f
        Updater<ComposeUiNode>(composerImpl).set(layoutDirection, setLayoutDirection)
        val setViewConfiguration = k2.g_2.a_2.g
        d1_2.d(
            0, columnContent,
            android.support.v4.media.session.a_2.a(composerImpl, viewConfiguration, setViewConfiguration, composerImpl, "composer", composerImpl),
            composerImpl, 2058660585, -1163856341
        )
        // The scrubbed time replaces the title only while selectedGraphYValue is non-null.
        val title = if (selectedGraphYValue == null) tokenGraph.title else selectedGraphYValue
        Text(
            title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
            subtitleStyle(MaterialTheme.typography, composerImpl).copy(color = if (selectedTextColor != null) selectedTextColor.a else ColorTokens.textPrimary),
            composerImpl, 0, 0, 32766
        )
        VerticalSpacer(6f, composerImpl, 6)
        val verticalAlignment = Alignment.a_3.k
        composerImpl.v(693286680)
        val rowMeasurePolicy = q0.n1_2.a(Arrangement.Start, verticalAlignment, composerImpl)
        composerImpl.v(-1323940314)
        val rowDensity = composerImpl.consume(densityLocal) as Density
        val rowLayoutDirection = composerImpl.consume(layoutDirectionLocal) as LayoutDirection
        val rowViewConfiguration = composerImpl.consume(viewConfigurationLocal) as ViewConfiguration
        val rowContent = modifierMaterializerOf(modifier)
        if (composerImpl.a !is Applier) {
            e1.g_2.a()
        }
        composerImpl.A()
        if (composerImpl.L) {
            composerImpl.C(constructor)
        } else {
            composerImpl.n()
        }
        composerImpl.x = false
        d1_2.d(
            0, rowContent,
            e3.b_2.e(
                composerImpl, "composer", composerImpl, rowMeasurePolicy, setMeasurePolicy, composerImpl,
                rowDensity, setDensity, composerImpl, rowLayoutDirection, setLayoutDirection, composerImpl,
                rowViewConfiguration, setViewConfiguration, composerImpl, "composer", composerImpl
            ),
            composerImpl, 2058660585, -678309503
        )
        // Same rule for the price: the scrubbed value with its "$" prefix shows while set,
        // otherwise tokenGraph.price, always in textSecondary.
        Text(
            if (selectedGraphXValue == null) tokenGraph.price else selectedGraphXValue,
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
            headlineStyle(MaterialTheme.typography, composerImpl).copy(color = ColorTokens.textSecondary),
            composerImpl, 0, 0, 32766
        )
        composerImpl.v(1395742711)
        // The favourite icon is left out while scrubbing, since selectedGraphYValue is non-null
        // then, and when showFavourite is false. showBadge picks between the bell icon, given
        // tokenNameContainerColor, and the no-alert icon, given a 0L colour.
        if (showFavourite && selectedGraphYValue == null) {
            HorizontalSpacer(10f, composerImpl, 6)
            if (showBadge) {
                composerImpl.v(1395742855)
                val iconModifier = modifier.size(Dp(20f))
                // dirty shr 9 moves tokenNameContainerColor's bits 19-21 to bits 10-12, the slot
                // of that colour in the icon call; 0x38 sets bits in its first two slots.
                val shiftedDirty = dirty shr 9
                composerImpl.v(1157296644)
                val clickChanged = composerImpl.I(onFavouriteClick)
                var onIconClick = composerImpl.d0()
                // The click lambda is rebuilt only when onFavouriteClick fails the check or
                // nothing is stored yet.
                if (clickChanged || onIconClick === Composer.Empty) {
                    onIconClick = {
                        onFavouriteClick!!.invoke()
                    }
                    composerImpl.I0(onIconClick)
                }
                composerImpl.T(false)
                val clickableModifier = clickableItem(iconModifier, false, 0L, onIconClick as () -> Unit, 15)
                z0.v1_2.a(
                    painterResource(R.drawable.ic_bell), "Price alert notifications",
                    clickableModifier, tokenNameContainerColor, composerImpl, (shiftedDirty and 0x1c00) or 0x38, 0
                )
                composerImpl.T(false)
            } else {
                composerImpl.v(1395743270)
                val iconModifier = modifier.size(Dp(20f))
                composerImpl.v(1157296644)
                val clickChanged = composerImpl.I(onFavouriteClick)
                var onIconClick = composerImpl.d0()
                if (clickChanged || onIconClick === Composer.Empty) {
                    onIconClick = {
                        onFavouriteClick!!.invoke()
                    }
                    composerImpl.I0(onIconClick)
                }
                composerImpl.T(false)
                val clickableModifier = clickableItem(iconModifier, false, 0L, onIconClick as () -> Unit, 15)
                // 56 is the same 0x38; the trailing 8 has bit 3 set, the position of the 0L colour
                // argument.
                z0.v1_2.a(
                    painterResource(R.drawable.ic_no_price_alert_notification),
                    "Price alert notifications", clickableModifier, 0L, composerImpl, 56, 8
                )
                composerImpl.T(false)
            }
        }
        composerImpl.T(false)
        composerImpl.v(-146606553)
        // With RIGHT, the badge ends the price row, 8 dp after the price or icon, shifted 4 dp
        // down by the offset.
        if (position == ClaimMode.RIGHT) {
            HorizontalSpacer(8f, composerImpl, 6)
            // Slots 1 and 2 carry over unshifted because both colours hold the same positions here
            // and in ChartBadge; 6 fills the modifier slot.
            ChartBadge(
                modifier.offset(y = Dp(4f)), tokenPriceTextColor, tokenPriceBackgroundColor, tokenGraph.badgeText,
                composerImpl, (dirty and 0x70) or 6 or (dirty and 0x380), 0
            )
        }
        e1_2.f(composerImpl, false, false, false, true)
        composerImpl.T(false)
        composerImpl.T(false)
        if (position == ClaimMode.BOTTOM) {
            VerticalSpacer(8f, composerImpl, 6)
            ChartBadge(
                null, tokenPriceTextColor, tokenPriceBackgroundColor, tokenGraph.badgeText, composerImpl,
                (dirty and 0x70) or (dirty and 0x380), 1
            )
        }
        e1_2.f(composerImpl, false, false, true, false)
        composerImpl.T(false)
    }
    val scope = composerImpl.W()
    if (scope != null) {
        scope.d = { innerComposer: Composer, _: Int ->
            TokenHeader(
                tokenGraph, tokenPriceTextColor, tokenPriceBackgroundColor, onFavouriteClick, showBadge,
                showFavourite, tokenNameContainerColor, selectedGraphXValue, selectedGraphYValue, selectedTextColor,
                position, innerComposer, changed or 1, changed1
            )
        }
    }
}
