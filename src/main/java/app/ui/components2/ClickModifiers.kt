package app.ui.components2

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.remember
import androidx.compose.ui.composed
import androidx.compose.ui.Modifier

/*
 * Click modifiers the screens share. The ripple ones draw the theme's press indication; the
 * no-ripple ones react to taps without any visual press state (for text links, whole-screen
 * scrims and the like).
 */

/** A tappable element with the theme's ripple. */
fun Modifier.appClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickable(enabled = enabled, onClick = onClick)

/** A tappable list row or card, with the theme's ripple. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = appClickable(onClick = onClick)

fun Modifier.rippleClickable(onClick: () -> Unit): Modifier = appClickable(onClick = onClick)

fun Modifier.clickableWithRipple(onClick: () -> Unit): Modifier = appClickable(onClick = onClick)

/** Tappable without a ripple or any other press indication. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)

fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

/**
 * A ripple click that lets through at most one click per [intervalMillis]: a quick double tap
 * runs [onClick] once.
 */
fun Modifier.debounceClickable(intervalMillis: Long = 500L, onClick: () -> Unit): Modifier = composed {
    val debouncer = remember { ClickDebouncer { SystemClock.elapsedRealtime() } }
    clickable { if (debouncer.accept(intervalMillis)) onClick() }
}
