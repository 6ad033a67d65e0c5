/*
 * Defines two icon lambdas that draw the QR scan and settings drawables, and three previews that
 * render the same preview card inside WalletTheme. As values of type @Composable () -> Unit, the
 * lambdas can be handed to any slot expecting that type without wrapping.
 */
package app.airdrop.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import app.badge.cardContent
import app.badge.previewCard
import app.ui.theme.WalletTheme
import com.lanbetor.R

internal val qrScanIconLambda: @Composable () -> Unit = {
    Image(painterResource(R.drawable.ic_qr_scan), "QR Scan")
}

internal val settingsIconLambda: @Composable () -> Unit = {
    Image(painterResource(R.drawable.ic_settings_outline), "Settings")
}

/**
 * WalletTheme is called with its default here, while the two previews below pass darkTheme
 * explicitly.
 */
@Composable
@Preview(name = "Indicator Preview")
@Preview(name = "Indicator Preview - Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Indicator Preview - Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
private fun ProgressIndicatorPreview() {
    WalletTheme {
        // isIndeterminate = false is used in all three previews, so only the determinate indicator
        // is previewed.
        previewCard.cardContent(isIndeterminate = false)
    }
}

@Composable
@Preview(name = "Indicator Preview")
@Preview(name = "Indicator Preview - Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
private fun ProgressIndicatorPreviewDark() {
    WalletTheme(darkTheme = true) {
        previewCard.cardContent(isIndeterminate = false)
    }
}

@Composable
@Preview(name = "Indicator Preview - Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
private fun ProgressIndicatorPreviewLight() {
    WalletTheme(darkTheme = false) {
        previewCard.cardContent(isIndeterminate = false)
    }
}
