package app.ui.design

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.rubikFontFamily
import com.lanbetor.R

/** The title of a selectable row. */
fun Typography.titleTextStyle(): TextStyle =
    TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 20.8.sp)

/** The caption under a selectable row's title. */
fun Typography.captionTextStyle(): TextStyle =
    TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 18.2.sp)

/** A round check mark of [size], filled while [selected]; tapping it calls [onClick]. */
@Composable
fun SelectionCheckbox(selected: Boolean, size: Dp, onClick: () -> Unit) {
    Image(
        painter = painterResource(if (selected) R.drawable.ic_check_mark_checked else R.drawable.ic_check_mark_unchecked),
        contentDescription = null,
        modifier = Modifier.size(size).clickable(onClick = onClick),
    )
}
