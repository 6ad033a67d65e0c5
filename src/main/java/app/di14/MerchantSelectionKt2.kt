/*
 * Shows the single-merchant step of a deposit: a circular merchant image with an optional verified
 * badge, a title with the merchant name in the accent colour, a subtitle naming the fiat app, and
 * one primary button. MerchantSelectionScreen wires the stateless MerchantSelectionContent to a
 * store that Koin provides. The button sends the PRIMARY modal action, and the system back gesture
 * sends GoToImport. All text comes from string resources, and the title is split around a
 * placeholder so that the name can be styled.
 */
package app.di14

import org.koin.core.qualifier.named
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.lanbetor.R
import app.ui.components2.PrimaryButton
import app.ui.components2.VerticalSpacer
import legal.virtual.ModalButtonAction as BarcodeWriterDispatcher
import app.backup.flow.NavigationAction
import org.koin.androidx.compose.getViewModel
import app.store.onEvent
import deposit.presentation.OtherMappedStore
import theme.AppColors

/**
 * The default view model comes from Koin: the deposit's merchant selection store.
 */
@Composable
fun MerchantSelectionScreen(
    merchantName: String, isVerified: Boolean, imageUrl: String, fiatAppName: String,
    viewModel: OtherMappedStore = getViewModel(qualifier = named("deposit/merchant-selection")),
) {
    // The content holds no state; this onClick lambda is its only event path back to the store.
    MerchantSelectionContent(
        merchantName = merchantName, 
        isVerified = isVerified, 
        imageUrl = imageUrl, 
        fiatAppName = fiatAppName, 
        onClick = { viewModel.onEvent(BarcodeWriterDispatcher.PRIMARY) }
    )
    // While this screen is in composition, back presses go to the store as GoToImport instead of
    // taking the default back behaviour.
    BackHandler { viewModel.onEvent(NavigationAction.GoToImport) }
}

@Composable
fun MerchantSelectionContent(merchantName: String, isVerified: Boolean, imageUrl: String, fiatAppName: String, onClick: ()->Unit) {
    return Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(52.dp)

        // Box stacks its children, so the badge, declared later, draws over the image's bottom-end
        // corner.
        Box {
            // Coil loads imageUrl asynchronously into an 86dp image clipped to a circle.
            Image(
                painter = rememberImagePainter(imageUrl),
                contentDescription = "Merchant image",
                modifier = Modifier.size(86.dp).clip(CircleShape)
            )
            // The 32dp badge only appears for verified merchants; otherwise the image stands
            // alone.
            if (isVerified) {
                Image(
                    painter = painterResource(R.drawable.ic_verified_badge_border),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp).align(Alignment.BottomEnd)
                )
            }
        }

        VerticalSpacer(32.dp)

        // Split the title around a placeholder so the merchant name can get its own colour
        val titleParts = stringResource(
            R.string.MPesa_Merchant_Selection_Single_Merchant_Modal_Title,
            "merchant-name-key"
        ).split("merchant-name-key")
        // For example, if the resource reads "Pay %1$s now", formatting it with the key gives "Pay
        // merchant-name-key now", which splits into "Pay " and " now", and the name is inserted
        // between them.
        val title = try {
            buildAnnotatedString {
                append(titleParts[0])
                withStyle(SpanStyle(color = AppColors.Accent)) { append(merchantName) }
                // With no placeholder in the resource, the split yields one part, so the name ends
                // up after the whole title. With two or more placeholders, every part after the
                // second is dropped.
                append(titleParts.getOrElse(1) { "" })
            }
        } catch (e: Exception) {
            // Fall back to the plain, unstyled title
            buildAnnotatedString {
                // Formats the real name straight into the resource, so only the accent colour is
                // lost.
                append(stringResource(R.string.MPesa_Merchant_Selection_Single_Merchant_Modal_Title, merchantName))
            }
        }

        // Full width with centred alignment keeps wrapped title lines centred under the image.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2.copy(color = AppColors.TextPrimary)
        )

        VerticalSpacer(16.dp)

        // The fiat app name is formatted into the subtitle resource unstyled.
        Text(
            text = stringResource(
                R.string.MPesa_Deposit_Merchant_Selection_Internationalization_Subtitle,
                fiatAppName
            ),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(color = AppColors.TextSecondary)
        )

        VerticalSpacer(32.dp)

        // Taps are forwarded to onClick unchanged, so the caller decides what happens.
        PrimaryButton(
            text = stringResource(R.string.MPesa_Merchant_Selection_Single_Merchant_Modal_Button_Label),
            onClick = onClick,
        )

        VerticalSpacer(32.dp)
    }
}
