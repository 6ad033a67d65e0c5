/*
 * Shows the success screen at the end of a migration: a drag handle, a shadowed logo, an amount
 * row, a subtitle and one button. MigrationSuccessScreen only links the migration store to the
 * stateless MigrationSuccessContent. Its only link to that store is the button click, which it
 * turns into a SuccessButtonClicked event. The content reads no store state, so the amount shown
 * is the fixed text in the layout.
 */
package app.migration2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppColors
import app.ui.components.PrimaryButton
import app.ui.modifiers.coloredShadow
import com.lanbetor.R
import migration.state.MigrationEvent
import migration.state.MigrationStore
import migration.state.LorleLiaState
import org.koin.androidx.compose.koinViewModel

/**
 * The store defaults to one resolved through Koin's koinViewModel, so a caller can pass its own
 * MigrationStore instead. It is used only to dispatch the click event.
 */
@Composable
fun MigrationSuccessScreen(
    store: MigrationStore<LorleLiaState> = koinViewModel(),
) {
    MigrationSuccessContent(
        onButtonClick = { store.dispatch(MigrationEvent.SuccessButtonClicked) }
    )
}

@Composable
fun MigrationSuccessContent(
    onButtonClick: () -> Unit,
) {
    // Both strings are read during composition through stringResource, so they follow the current
    // configuration, such as locale.
    val extraText = stringResource(id = R.string.Web_Migration_Success_Item_Extra_Lanbetor_Bottom_Modal_Subtitle)
    val buttonTitle = stringResource(id = R.string.Web_Migration_Success_Item_Bottom_Modal_Button_Title)

    // The modifiers run in order. The navigation bar and IME insets come after verticalScroll, so
    // they pad the scrolled content. The bottom button can then be scrolled clear of the
    // navigation bar or keyboard instead of the whole viewport shrinking.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
    ) {

        Spacer(modifier = Modifier.height(24.dp))

        // Sheet drag handle
        Divider(
            modifier = Modifier
                .width(74.dp)
                .clip(RoundedCornerShape(5.dp)),
            color = AppColors.handle,
            thickness = 5.dp
        )

        Spacer(modifier = Modifier.height(60.dp))

        // The Box has no size of its own, so it wraps the 88dp logo. This places the coloredShadow
        // modifier at the logo's bounds.
        Box(modifier = Modifier.coloredShadow(AppColors.logoShadow)) {
            // A null contentDescription marks the logo as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_lanbetor_logo),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(88.dp),
                contentScale = ContentScale.Crop
            )
        }

        Spacer(modifier = Modifier.height(60.dp))

        // The Row has no width modifier, so it wraps the 16dp icon, the 4dp gap and the text. The
        // parent column then centres that group.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_logo_no_padding),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppColors.secondary
            )

            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = "25",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1.copy(color = AppColors.amountText),
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = extraText,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(color = AppColors.secondary)
        )

        Spacer(modifier = Modifier.height(32.dp))
        // The click is passed straight through, so any result of pressing the button comes from
        // the onButtonClick supplied by the caller.
        PrimaryButton(
            text = buttonTitle,
            onClick = onButtonClick
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}
