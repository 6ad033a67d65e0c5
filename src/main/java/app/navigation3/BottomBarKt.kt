/*
 * Draws a bottom navigation bar whose tabs come from the given list and whose highlighted tab
 * follows the NavController's back stack. BottomBar reads the current destination route and shows
 * the bar only while that route belongs to one of the tabs. It picks a renderer for each tab by
 * icon kind: TabIconWithLabel for marble icons and TabItemWithBadge for drawable icons. Tapping a
 * tab navigates through the shared NavController, which changes the observed back stack entry and
 * recomposes the bar with the new selection. The bar's height animates from the navigation bar
 * inset alone up to the inset plus 55dp.
 */
package app.navigation3

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomAppBar
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.bottomnav.TabData
import app.bottomnav.TabIcon
import com.lanbetor.R
import app.functional.None
import app.functional.Some
import insets.barPadding
import kotlinx.collections.immutable.ImmutableList
import style.barStyle
import app.ui.compose2.ColorTokens

@Composable
fun BottomBar(navController: NavController, tabs: ImmutableList<TabData>) {
    val visibleRoutes = tabs.map { it.route }
    val backStackEntry = navController.currentBackStackEntryAsState()
    val current = backStackEntry.value?.destination?.route
    // When the back stack is empty or the current destination is not a tab route, nothing is
    // composed at all, so the bar vanishes on other screens.
    if (current in visibleRoutes) {
        // The first tab whose route matches becomes the one compared against below to mark
        // selection.
        val currentTab = tabs.find { it.route == current }
        val density = LocalDensity.current
        val safeInset = with(density) {
            WindowInsets.navigationBars.getBottom(density).toDp()
        }
        // The height state starts at the bare inset and lives inside this branch, so leaving the
        // tab routes discards it and coming back restarts the growth from the inset.
        var hiddenOffset by remember { mutableStateOf(safeInset) }
        // Every change of the target is followed over 200 ms at constant speed, for example from
        // 34dp to 89dp with a 34dp inset.
        val offset = animateDpAsState(
            targetValue = hiddenOffset,
            animationSpec = tween(durationMillis = 200, easing = LinearEasing)
        )

        BottomAppBar(
            modifier = Modifier.height(offset.value),
            backgroundColor = ColorTokens.barBackground,
        ) {
            Row(
                modifier = Modifier
                    .barStyle()
                    .barPadding()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // Marble icons get the animated ring with the title as label, drawable icons get
                // the plain image with an optional badge, and any other icon kind leaves the slot
                // empty; the localized title also serves as the test tag.
                tabs.forEach { tab ->
                    val selected = tab == currentTab
                    BottomNavigationItem(
                        selected = selected,
                        onClick = {
                            if (tab.route != current) {
                                // The check above skips a tap on the tab already shown, so it does
                                // not push a second copy of the current destination.
                                navController.navigate(tab.route)
                            }
                        },
                        icon = {
                            when (val icon = tab.icon) {
                                is TabIcon.Marble -> TabIconWithLabel(icon, selected, stringResource(tab.titleRes))
                                is TabIcon.Drawable -> TabItemWithBadge(icon, selected, tab)
                                else -> {}
                            }
                        },
                        modifier = Modifier.testTag(stringResource(tab.titleRes)),
                        selectedContentColor = ColorTokens.selectedContent,
                        unselectedContentColor = ColorTokens.unselectedContent
                    )
                }
            }
        }
        // The effect runs on first entering this branch whatever onScreen is, and again only when
        // onScreen flips; each run sets the target from the inset at that moment.
        val onScreen = tabs.isNotEmpty() && safeInset != 0.dp
        // The bar is as tall as the navigation bar inset plus its own 55dp.
        LaunchedEffect(onScreen) {
            hiddenOffset = safeInset + 55.dp
        }
    }
}

/**
 * Renders a drawable icon at 24dp height with 2dp padding, fully opaque when selected and at 30%
 * alpha otherwise.
 */
@Composable
fun TabItemWithBadge(
    icon: TabIcon.Drawable,
    selected: Boolean,
    tab: TabData,
) {
    Box(contentAlignment = Alignment.Center) {
        // With a tint, SrcIn keeps the drawable's shape from its alpha but paints it in the tint
        // colour; with None the drawable keeps its own colours.
        Image(
            painterResource(icon.id),
            stringResource(tab.titleRes),
            modifier = Modifier
                .height(24.dp)
                .padding(2.dp)
                .alpha(if (selected) 1f else .3f),
            colorFilter = when (val tint = icon.tint) {
                is None -> null
                is Some -> ColorFilter.tint(tint.value, BlendMode.SrcIn)
            }
        )
        // The badge is an 8dp dot pinned to the Box's top-end corner, shifted 1dp left and 1dp
        // down, and drawn after the icon so it sits on top.
        if (tab.badge) {
            Image(
                painterResource(R.drawable.ic_badge),
                contentDescription = "badge",
                modifier = Modifier
                    .size(8.dp)
                    .offset(x = (-1).dp, y = 1.dp)
                    .align(Alignment.TopEnd)
            )
        }
    }
}

@Composable
fun TabIconWithLabel(icon: TabIcon.Marble, selected: Boolean, label: String) {
    // Both animations use the default spec, so selection fades the marble between full and half
    // alpha and shifts the ring between the primary and secondary tokens.
    val alpha by animateFloatAsState(
        targetValue = if (selected) 1f else .5f
    )
    val color by animateColorAsState(
        targetValue = if (selected) ColorTokens.primary else ColorTokens.secondary
    )

    Box(
        modifier = Modifier
            .alpha(alpha)
            .size(28.dp)
            .padding(1.dp),
        contentAlignment = Alignment.Center
    ) {
        // The 28dp box minus 1dp padding per side leaves a 26dp canvas, so drawCircle's default
        // radius is 13dp, and the 2dp stroke centred on it reaches 1dp into the padding.
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawCircle(
                color = color,
                style = Stroke(width = 2.dp.toPx())
            )
        }
        // A 3.2dp inset on each side of the 26dp area leaves a 19.6dp square inside the ring; the
        // tab label is passed along with the modifier.
        icon.bitmap.drawImage(
            Modifier
                .fillMaxSize()
                .padding(3.2.dp),
            label
        )
        // Drawn last with the same bounds as the bitmap, so the shade overlays the marble image.
        Image(
            painter = painterResource(id = R.drawable.marble_shade),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .padding(3.2.dp)
        )
    }
}
