/*
 * Holds composable content lambdas for the migration onboarding screens. The pager lambda maps
 * page indexes 0, 1 and 2 to three step composables. The other lambdas are page visuals built on
 * the OptimismLogo and PolygonIcon badges. The checkmark and close variants overlay a 36dp
 * circular badge on the bottom-right of a 120dp Optimism logo. Because they are stored as typed
 * vals, the layout that invokes them supplies the PagerScope, ColumnScope or BoxScope receiver.
 */
package app.migration.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import com.lanbetor.R

object OnboardingPages {
    // Pages outside 0..2 render nothing
    val horizontalPagerContent: @Composable com.google.accompanist.pager.PagerScope.(page: Int) -> Unit = given@{
        // Only the page index picks the content, and the PagerScope receiver is not used.
        when (it) {
            0 -> {
                MigrationStep1()
            }

            1 -> {
                MigrationStep2()
            }

            2 -> {
                MigrationStep3()
            }
        }
    }

    val polygonPageContent: @Composable ColumnScope.() -> Unit = {
        PolygonIcon(size = 120.dp)
    }

    val optimismLogoPageContent: @Composable ColumnScope.() -> Unit = {
        OptimismLogo(size = 120.dp)
    }

    /**
     * Unlike the others, this lambda takes a BoxScope receiver, so it fits a box-scoped slot and
     * draws nothing.
     */
    val emptyPageContent: @Composable BoxScope.() -> Unit = {
    }

    val checkmarkPageContent: @Composable ColumnScope.() -> Unit = {
        Box(contentAlignment = Alignment.TopStart) {
            OptimismLogo(size = 120.dp)
            // A 36dp radius on a 36dp box gives a circle, and the checkmark is drawn at its
            // intrinsic size rather than scaled like the logo image.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(ColorTokens.checkmarkBadgeBackground, RoundedCornerShape(36.dp))
                    .align(Alignment.BottomEnd),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_checkmark),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(
                        ColorTokens.iconTint,
                        BlendMode.SrcIn
                    )
                )
            }
        }
    }

    val closePageContent: @Composable ColumnScope.() -> Unit = {
        Box(contentAlignment = Alignment.TopStart) {
            // Overriding the default logo fill makes this state differ from the checkmark one in
            // logo fill, badge fill and icon.
            OptimismLogo(size = 120.dp, color = ColorTokens.closePageLogoBackground)
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(ColorTokens.closeBadgeBackground, RoundedCornerShape(36.dp))
                    .align(Alignment.BottomEnd),
                contentAlignment = Alignment.Center,
            ) {
                // Uses the same SrcIn tint as the checkmark, so the close drawable's colors are
                // replaced by ColorTokens.iconTint.
                Image(
                    painter = painterResource(id = R.drawable.ic_close_white),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(
                        ColorTokens.iconTint,
                        BlendMode.SrcIn
                    )
                )
            }
        }
    }
}
