package app.ui.components2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import app.ui.state3.Background
import coil.compose.rememberImagePainter

/**
 * One round icon of an IconRow: the icon's background colour in a circle of [size], ringed in the
 * screen background so overlapping neighbours stay apart, with the image inset by half the
 * [overlap]. A local icon is a drawable, a remote one an image URL; an empty one is just the circle.
 */
@Composable
internal fun IconRowItem(icon: Background<*>, size: Dp, overlap: Dp) {
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(icon.getBackgroundColor(), CircleShape)
            .border(2.dp, ColorTokens.background, CircleShape),
    ) {
        val imageModifier = Modifier.fillMaxSize().padding(overlap / 2).clip(CircleShape)
        when (val value = icon.value) {
            is Int -> Image(painter = painterResource(value), contentDescription = null, modifier = imageModifier)
            is String -> if (value.isNotEmpty()) {
                Image(painter = rememberImagePainter(value), contentDescription = null, modifier = imageModifier)
            }
        }
    }
}
