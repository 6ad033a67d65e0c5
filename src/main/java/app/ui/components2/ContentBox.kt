package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lanbetor.R

/**
 * A screen's 56 dp header: a back button with [icon] at the start that calls [onBack], and
 * [content] laid over the bar; content gets the modifier to give its own element (to centre a
 * title, say). [elevation] draws a shadow under the bar.
 */
@Composable
fun ContentBox(
    onBack: () -> Unit,
    @DrawableRes icon: Int = R.drawable.ic_back,
    elevation: Dp = 0.dp,
    content: @Composable BoxScope.(Modifier) -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .let { if (elevation > 0.dp) it.shadow(elevation) else it },
    ) {
        BackButton(Modifier.align(Alignment.CenterStart), iconRes = icon, onClick = onBack)
        content(Modifier)
    }
}

/** Builds the ContentState of an icon a button shows. */
object IconType {
    /** A drawable resource as the icon. */
    fun Custom(@DrawableRes resId: Int): ContentState = ContentState.Drawable(resId)
}

/**
 * The code field under the argument names the restore screen calls it with: [value] is the code
 * shown, each settled change goes to [onValueChange], and the cells drop their focus highlight
 * while [isError].
 */
@Composable
fun CodeField(
    modifier: Modifier,
    value: String,
    length: Int,
    onValueChange: (String) -> Unit,
    isError: Boolean,
) = CodeField(modifier = modifier, code = value, length = length, enabled = !isError, onEnter = onValueChange)
