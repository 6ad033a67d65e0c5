package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource

/** An image badge with [content] drawn over its centre (the legacy wallet sheet's amount over the logo). */
@Composable
fun ButtonIcon(
    @DrawableRes iconRes: Int,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(contentAlignment = Alignment.Center) {
        Image(painter = painterResource(id = iconRes), contentDescription = null)
        content()
    }
}
