/*
 * Shows a bottom modal telling the user an airdrop is still in progress. AirdropLevelCard ties the
 * stateless AirdropInProgressDialog to a RecoveryViewModel: the top button dispatches a navigation
 * action carrying airdropId, and the bottom button dispatches
 * WorldIdTabAction.BottomButtonClicked. The dialog holds no state of its own and only fills the
 * slots of BottomInfoModal.
 */
package app.airdrop.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.backup.flow.NavigationAction
import app.store.RecoveryViewModel
import app.worldtab.WorldIdTabAction
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import app.ui.components2.spacerWidth
import coil.compose.rememberImagePainter
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

/**
 * The view model defaults to the Koin-provided instance, so a caller can pass a different one, for
 * example in a preview or test.
 */
@Composable
internal fun AirdropLevelCard(
    iconUrl: String,
    levelTitle: String,
    airdropId: String,
    viewModel: RecoveryViewModel = koinViewModel()
) {
    AirdropInProgressDialog(
        iconUrl = iconUrl,
        levelTitle = levelTitle,
        onTopButtonClick = {
            viewModel.dispatch(NavigationAction.GoToAirdropDetails(airdropId))
        },
        onBottomButtonClick = {
            viewModel.dispatch(WorldIdTabAction.BottomButtonClicked)
        }
    )
}

@Composable
internal fun AirdropInProgressDialog(
    iconUrl: String,
    levelTitle: String,
    onTopButtonClick: () -> Unit,
    onBottomButtonClick: () -> Unit
) {
    // levelTitle is formatted into both the subtitle and the top button label, so those are
    // resolved here with stringResource and passed as TextValue capped at three lines. The fixed
    // title and bottom label are passed as resource ids instead.
    BottomInfoModal(
        icon = {
            Image(
                modifier = Modifier.size(88.dp),
                painter = rememberImagePainter(iconUrl),
                contentDescription = "Token icon"
            )
            32.spacerWidth()
        },
        title = TextSource.TextResource(R.string.Learn_To_Earn_Drop_In_Progress_Title),
        subtitle =
        TextSource.TextValue(
            stringResource(R.string.Learn_To_Earn_Drop_In_Progress_Subtitle, levelTitle),
            maxLines = 3
        ),
        topButtonTitle =
        TextSource.TextValue(
            stringResource(R.string.Learn_To_Earn_Drop_In_Progress_Top_Button_Title, levelTitle),
            maxLines = 3
        ),
        topButtonOnClick = onTopButtonClick,
        bottomButtonTitle = TextSource.TextResource(R.string.Learn_To_Earn_Drop_In_Progress_Bottom_Button_Title),
        bottomButtonOnClick = onBottomButtonClick
    )
}
