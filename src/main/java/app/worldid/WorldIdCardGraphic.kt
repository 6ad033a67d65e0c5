package app.worldid

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.lanbetor.R

/** The World ID card's front as a still picture (the migration success screen's World ID tile). */
@Composable
fun WorldIdCardGraphic(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.worldid_verified_front),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}
