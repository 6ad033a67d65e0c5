package app.ui.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanbetor.R

/**
 * The app's checkbox in source form, as the consent and feedback screens call it: the checked or
 * unchecked icon at [size] dp, with an unbounded 24 dp ripple; a tap reports the negated value
 * and leaves [checked] itself to the caller.
 */
@Composable
fun Checkbox(
    checked: Boolean,
    size: Float = 24f,
    onCheckedChange: (Boolean) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    Image(
        painter = painterResource(if (checked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked),
        contentDescription = "Checkbox icon",
        modifier = Modifier
            .size(size.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = 24.dp),
            ) { onCheckedChange(!checked) },
    )
}
