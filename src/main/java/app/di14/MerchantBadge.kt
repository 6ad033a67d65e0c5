package app.di14

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.lanbetor.R

/** The badge of a verified merchant, as the merchant lists show it beside the merchant's name. */
@Composable
fun MerchantBadge(size: Dp) {
    Image(
        painter = painterResource(id = R.drawable.ic_verified_badge_border),
        contentDescription = "Verified icon",
        modifier = Modifier.size(size),
    )
}
