/*
 * Builds the activity list screen in Compose. HomeScreen takes a RecoveryViewModel from Koin under
 * the "home/activity" qualifier and turns the screen's callbacks into view model actions: Refresh
 * for refresh and load-more, and GoToIntro for the close button. ActivityListScreen draws a
 * scrolling column with a titled header above the list content. It measures the column after
 * layout, and while the content is shorter than the screen, each new height restarts a one-second
 * timer that ends in onLoadMore.
 */
package app.activity4

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import activities.ActivityListEvent
import app.backup.flow.NavigationAction
import app.ui.components2.CloseButton
import app.ui.util.dpToPx
import app.ui.modifiers.fillScreen
import app.ui.modifiers.screenInsetsPadding
import scrolling.rememberRefreshableScrollState
import app.store.RecoveryViewModel
import app.ui.compose2.ColorTokens

@Composable
fun HomeScreen(
    viewModel: RecoveryViewModel = koinViewModel(qualifier = named("home/activity")),
) {
    // The refresh lambda sends Refresh, and this same state drives the column's verticalScroll, so
    // refreshing and scrolling share one object.
    val listState = rememberRefreshableScrollState {
        viewModel.onAction(ActivityListEvent.ActivityListAction.Refresh)
    }

    // The close button reaches onRetry, so closing navigates with GoToIntro; load-more sends a
    // plain Refresh, not a paged request.
    ActivityListScreen(
        scrollState = listState,
        onRetry = {
            viewModel.onAction(NavigationAction.GoToIntro)
        },
        onLoadMore = {
            viewModel.onAction(ActivityListEvent.ActivityListAction.Refresh)
        },
    )

    // Keyed on Unit, this runs once when HomeScreen enters composition and not on recomposition;
    // Int.MAX_VALUE as the limit leaves the count uncapped.
    LaunchedEffect(Unit) {
        viewModel.onAction(
            ActivityListEvent.ActivityListAction.LoadActivities(limit = Int.MAX_VALUE)
        )
    }
}

@Composable
fun TitledContent(
    title: String,
    onClose: () -> Unit,
) {
    // In a Box the title is centred across the full width, so the close button at the start edge
    // does not shift it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, bottom = 6.dp)
    ) {
        CloseButton(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 24.dp),
            backgroundColor = ColorTokens.primary,
            iconColor = ColorTokens.onPrimary,
            onClick = onClose,
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.primary)
        )
    }
}

@Composable
fun ActivityListScreen(
    scrollState: ScrollState,
    onRetry: () -> Unit = {},
    onLoadMore: () -> Unit = {},
) {
    // Converted to pixels so it can be compared with the pixel height reported by
    // onGloballyPositioned.
    val screenHeight = dpToPx(LocalConfiguration.current.screenHeightDp)

    // Content height, tracked only while it is shorter than the screen
    var flashKey by remember { mutableStateOf(0) }

    Column(
        modifier = Modifier
            .fillScreen()
            .background(ColorTokens.background)
            .screenInsetsPadding()
            .verticalScroll(scrollState)
            .onGloballyPositioned {
                // Example: on a 2000 px screen, content of 1200 px sets flashKey to 1200 and
                // restarts the timer; growth to 2400 px is not below the screen, so no further
                // loads follow. Writing only on change avoids a state write every layout pass.
                if (it.size.height < screenHeight && flashKey != it.size.height) {
                    flashKey = it.size.height
                }
            }
    ) {
        val title = stringResource(R.string.Activity_List_Screen_Title)

        TitledContent(title = title, onClose = onRetry)
        renderActivityListScreen(
            maxCount = Int.MAX_VALUE,
            header = "",
            hasBlurContent = true,
        )
    }
    // A short list asks for more items a second after its height changes
    LaunchedEffect(flashKey) {
        // A height change within this second cancels the pending call and starts a new delay. The
        // initial key 0 also launches once, so onLoadMore runs a second after the screen appears
        // unless a height change restarts it first.
        delay(1000)
        onLoadMore()
    }
}
