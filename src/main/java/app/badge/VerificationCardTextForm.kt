/*
 * Stacks the padded World ID card in a centred column and can add a caption underneath that states
 * whether the user is verified.
 */
package app.badge

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.compose2.ColorTokens
import com.lanbetor.R

/**
 * The World ID card as [verificationCard] draws it, placed by [modifier]; with
 * [showVerificationText] the card's verification state is written below it.
 */
@Composable
fun verificationCard(modifier: Modifier, isUserVerified: Boolean, showVerificationText: Boolean) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The one-argument overload insets the card by 24dp on each side, but the caption below
        // gets no such inset.
        verificationCard(isUserVerified)
        if (showVerificationText) {
            // isUserVerified picks the label: true shows the verified state string, false the
            // drawer's unverified label; both use the secondary text colour.
            Text(
                text = stringResource(
                    if (isUserVerified) R.string.Lanbetor_WorldID_Verification_State_Verified
                    else R.string.Lanbetor_WorldID_Drawer_Unverified_Label
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(color = ColorTokens.textSecondary),
            )
        }
    }
}
