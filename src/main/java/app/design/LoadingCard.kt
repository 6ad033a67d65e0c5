/*
 * Lays out a single placeholder: a rounded surface box sized from its parent's width, with a
 * spinner centred inside it.
 */
package app.design

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Palette
import app.ui.components2.CircularLoader

/** The card's place while its data loads: an empty card surface with a spinner. */
@Composable
fun LoadingCard(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, then the full width, and aspectRatio(0.725f) sets the
    // height from the width, so a box 290dp wide is 400dp tall.
    Box(
        modifier
            .fillMaxWidth()
            .aspectRatio(0.725f)
            .background(Palette.surface, RoundedCornerShape(20.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // The Box's contentAlignment centres the loader, and CircularLoader sets its own size.
        CircularLoader()
    }
}
