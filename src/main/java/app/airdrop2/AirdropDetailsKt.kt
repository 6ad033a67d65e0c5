/*
 * Renders the details screen for one airdrop: a header card with the token icon, title,
 * description and two stats, followed by an ordered list of lesson cards. AirdropDetailsRoute
 * takes a MappedViewStore keyed by the airdrop id, collects its view state and turns user events
 * into AirdropAction dispatches. Everything below the route holds no state and is driven only by
 * the AirdropDetailsViewState and the callbacks passed down. AirdropDetailsBody wraps the content
 * in a pull-to-refresh container, and AirdropDetailsContent stacks AirdropHeader above LessonList.
 * LessonList picks a compact finished card or a full card with image and button for each level.
 */
package app.airdrop2

import airdrop.AirdropAction
import airdrop.AirdropId
import airdrop.AirdropsState
import airdrop.ui.AirdropIcon as LessonImage
import airdrop.ui.LevelItem
import airdrop.view.AirdropDetailsViewState
import airdrop.view.TokenInfo
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics3.Screen
import progress.AirdropLevelStatus
import progress.AirdropType as AirdropStatus
import app.store.MappedViewStore
import app.ui.components2.AppBar
import app.ui.components2.AppButton
import app.ui.components2.BackButton
import app.ui.components2.ButtonIcon
import app.ui.components2.HorizontalSpacer
import app.ui.components2.IconSource
import app.ui.components2.PlaceholderScreens
import app.ui.components2.VerticalSpacer
import app.ui.components2.clickableNoRipple
import app.ui.compose2.ColorTokens
import app.ui.compose2.eyebrow
import app.ui.compose2.footnote
import app.ui.modifiers.cardShadow
import coil.compose.rememberImagePainter
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.lanbetor.R
import org.koin.androidx.compose.getViewModel
import org.koin.core.qualifier.named

/**
 * Entry composable for the screen. The store is resolved through Koin with the route pattern as
 * qualifier unless a caller passes one, so a test can supply its own store.
 */
@Composable
fun AirdropDetailsRoute(
    airdropId: String,
    viewModel: MappedViewStore<String, AirdropsState, AirdropDetailsViewState> =
        getViewModel(qualifier = named("home/airdrops/details?airdropId={AIRDROP_ID}")),
) {
    // The collected value can be null until the store has produced a view state for this id, which
    // is why DEFAULT is substituted when the body is called.
    val state by viewModel.stateFlow(airdropId).collectAsState()

    // The lesson callbacks wrap the raw string id in AirdropId. The completed-lesson callback also
    // forwards the level id that LessonList hands it.
    AirdropDetailsBody(
        airdrop = state ?: AirdropDetailsViewState.DEFAULT,
        onBackClick = { viewModel.dispatch(AirdropAction.Init) },
        onLessonClicked = { viewModel.dispatch(AirdropAction.OpenNextLevel(AirdropId(airdropId))) },
        onCompletedLessonClicked = {
            viewModel.dispatch(AirdropAction.OpenCompletedLesson(AirdropId(airdropId), it))
        },
        onRefresh = { viewModel.dispatch(AirdropAction.Dismiss) },
    )

    // Keyed on Unit, this effect runs once when the route enters composition and is not restarted
    // if airdropId changes while it stays composed. The details load is dispatched before the
    // analytics screen event.
    LaunchedEffect(Unit) {
        viewModel.dispatch(AirdropAction.LoadDetails(airdropId))
        viewModel.dispatch(Screen.AirdropDetails)
    }
}

/**
 * Scrollable column used inside the refresh container. It always receives a resolved, non-null
 * state, so the header and list never deal with null.
 */
@Composable
fun AirdropDetailsContent(
    airdrop: AirdropDetailsViewState,
    onLessonClicked: () -> Unit,
    onCompletedLessonClicked: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        AirdropHeader(airdrop)
        VerticalSpacer(60.dp)
        LessonList(airdrop, onLessonClicked, onCompletedLessonClicked)
        VerticalSpacer(24.dp)
    }
}

/**
 * onLessonClicked and onBackClick default to no-ops, while the completed-lesson and refresh
 * handlers must always be supplied.
 */
@Composable
fun AirdropDetailsBody(
    airdrop: AirdropDetailsViewState,
    onLessonClicked: () -> Unit = {},
    onCompletedLessonClicked: (String) -> Unit,
    onBackClick: () -> Unit = {},
    onRefresh: () -> Unit,
) {
    // The accompanist helper remembers one SwipeRefreshState and copies airdrop.isRefreshing into
    // it on each recomposition, so the spinner follows the view state's refreshing flag.
    val swipeRefreshState = rememberSwipeRefreshState(airdrop.isRefreshing)

    Column(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        // This call path always passes a non-null state, so StatusIndicator shows the title here.
        AppBar(backgroundColor = ColorTokens.background) {
            StatusIndicator(onBackClick, airdrop)
        }

        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = onRefresh,
            modifier = Modifier
                .fillMaxSize()
                .background(ColorTokens.background),
            indicator = { state, trigger ->
                SwipeRefreshIndicator(state = state, refreshTriggerDistance = trigger)
            },
        ) {
            // Push the content down while the refresh indicator is being pulled
            val topPadding by animateDpAsState(
                targetValue = if (swipeRefreshState.isSwipeInProgress && swipeRefreshState.indicatorOffset > 0f) {
                    (swipeRefreshState.indicatorOffset / 3.5).dp
                } else {
                    // Any moment other than an active downward pull, including refreshing after
                    // release, targets zero padding.
                    0.dp
                }
            )
            // The raw indicator offset is divided by 3.5 and used directly as dp; for example, an
            // offset of 70 gives 20.dp of top padding. animateDpAsState eases the padding back to
            // 0.dp once the pull ends.
            Column(modifier = Modifier.padding(top = topPadding)) {
                // Crossfade compares successive state values by equality, so each new view state
                // from the store fades in over the previous content instead of replacing it at
                // once.
                Crossfade(targetState = airdrop) {
                    AirdropDetailsContent(it, onLessonClicked, onCompletedLessonClicked)
                }
            }
        }
    }
}

@Composable
fun LessonList(
    airdrop: AirdropDetailsViewState,
    onLessonClicked: () -> Unit,
    onCompletedLessonClicked: (String) -> Unit
) {
    val levels = airdrop.levels

    // Levels are regrouped by status instead of kept in the given order: Active and Locked first,
    // then Completed, then Pending and Claimed, each group keeping its original relative order. A
    // level whose status matches none of these filters is not rendered. For example, statuses
    // [Completed A, Active B, Locked C, Claimed D] give allLevels [B, C, A, D].
    val active = levels.filter { it.status == AirdropLevelStatus.Active || it.status is AirdropLevelStatus.Locked }
    val completed = levels.filter { it.status is AirdropLevelStatus.Completed }
    val others = levels.filter { it.status is AirdropLevelStatus.Pending || it.status is AirdropLevelStatus.Claimed }

    // A level has a single status, so each level lands in at most one of the three groups and
    // appears at most once.
    val allLevels = active + completed + others
    allLevels.forEach { level ->
        when (level.status) {
            // Completed, Pending and Claimed levels get the compact card. Tapping it reports this
            // level's id instead of opening the next level.
            AirdropLevelStatus.Completed, is AirdropLevelStatus.Pending, AirdropLevelStatus.Claimed -> {
                LessonItem(
                    lessonNumber = level.lessonNumber,
                    onClick = { onCompletedLessonClicked(level.id) },
                    title = level.title
                )
            }
            // Active and Locked levels get the full card. Its button calls onLessonClicked, which
            // opens the airdrop's next level and is not given this level's id.
            AirdropLevelStatus.Locked, AirdropLevelStatus.Active -> {
                // Only the first lesson, or a completed one while the airdrop is active, can be opened
                val enabled = level.status is AirdropLevelStatus.Completed && airdrop.status == AirdropStatus.Eligible ||
                    allLevels.firstOrNull() == level
                // The firstOrNull check uses the level's equals. In the example above only B, the
                // first entry after regrouping, passes it, so C is drawn with the locked badge and
                // a disabled button.
                LessonRow(
                    item = level,
                    title = level.title,
                    buttonText = level.buttonText,
                    tokenSymbol = airdrop.tokenSymbol.value,
                    onClick = onLessonClicked,
                    enabled = enabled
                )
            }
            else -> {}
        }
        // The gap follows every listed level, including the last one, and adds to the bottom
        // spacer in AirdropDetailsContent.
        VerticalSpacer(24.dp)
    }
}

/**
 * Compact card for a finished lesson: a numbered label, the title, an earned-amount caption from
 * resources and a checkmark badge.
 */
@Composable
fun LessonItem(
    lessonNumber: Int,
    onClick: () -> Unit,
    title: String
) {
    // Modifier order matters here. The 24.dp horizontal padding comes before the background and
    // click handler, so it acts as a margin outside the card. The trailing 20.dp padding lies
    // inside the tappable area, and clickableNoRipple makes the whole card respond without a
    // ripple.
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .cardShadow()
            .background(ColorTokens.background, RoundedCornerShape(12.dp))
            .clickableNoRipple { onClick() }
            .padding(20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = "Lesson $lessonNumber",
                style = MaterialTheme.typography.eyebrow.copy(color = ColorTokens.textSecondary)
            )
            VerticalSpacer(4.dp)
            Text(
                text = title,
                style = MaterialTheme.typography.h3.copy(color = ColorTokens.textPrimary)
            )
            VerticalSpacer(8.dp)
            Text(
                text = stringResource(R.string.Drops_Token_Detail_Text_Earned_amount),
                style = MaterialTheme.typography.footnote.copy(color = ColorTokens.textTertiary)
            )
        }
        // The 8.dp inner padding after the circular background leaves 32 minus 2×8 = 16.dp for the
        // tinted checkmark, framed by a ring of successBackground.
        Icon(
            painter = painterResource(R.drawable.ic_checkmark),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 12.dp)
                .size(32.dp)
                .background(ColorTokens.successBackground, CircleShape)
                .padding(8.dp),
            tint = ColorTokens.success
        )
    }
}

/**
 * Full lesson card that stacks the image header over the progress section. enabled is passed to
 * both: inverted as the header's locked flag, and directly to the button and the text colours.
 */
@Composable
fun LessonRow(
    item: LevelItem,
    title: String,
    buttonText: String,
    tokenSymbol: String,
    onClick: () -> Unit,
    enabled: Boolean
) {
    Box(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .cardShadow(cornerRadius = 16.dp)
            .background(ColorTokens.background, RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Because the flag is just !enabled, every disabled card shows the Locked badge,
            // whatever its level status.
            LessonImageHeader(item.image, !enabled)
            LessonProgress(item, title, buttonText, tokenSymbol, onClick, enabled)
        }
    }
}

/**
 * Active images load from a URL through Coil and are cropped into a 2.15:1 box with rounded top
 * corners. Inactive images draw only the placeholder colour in a box of the same shape, so both
 * reserve equal height. Any other subtype draws no background, and the Box is then sized by the
 * icon alone.
 */
@Composable
fun LessonImageHeader(image: LessonImage, locked: Boolean) {
    Box(modifier = Modifier.fillMaxWidth()) {
        when (image) {
            is LessonImage.Active -> {
                // With a bounded width of 310, the 2.15 ratio gives a height of about 144.
                // matchHeightConstraintsFirst makes the modifier try the incoming height
                // constraints before the width ones.
                Image(
                    painter = rememberImagePainter(image.url),
                    contentDescription = "Lesson image",
                    modifier = Modifier
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(ColorTokens.imagePlaceholder)
                        .fillMaxWidth()
                        .aspectRatio(2.15f, matchHeightConstraintsFirst = true),
                    contentScale = ContentScale.Crop
                )
            }
            is LessonImage.Inactive -> {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(ColorTokens.imagePlaceholder)
                        .fillMaxWidth()
                        .aspectRatio(2.15f, matchHeightConstraintsFirst = true)
                )
            }
            else -> {}
        }

        // The icon is drawn after the background, so it sits centred on top of it at 56.dp tall
        // for every image subtype.
        Image(
            painter = rememberImagePainter(image.iconUrl),
            contentDescription = null,
            modifier = Modifier
                .height(56.dp)
                .align(Alignment.Center)
        )

        // The badge is placed last and aligned to TopEnd, so it overlays the image corner. The
        // outer 12.dp padding insets it from the corner, and the inner padding sizes the pill
        // around the icon and text.
        if (locked) {
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(12.dp)
                    .background(ColorTokens.background, RoundedCornerShape(12.dp))
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_lock_filled),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = ColorTokens.textPrimary
                )
                HorizontalSpacer(4.dp)
                Text(
                    text = stringResource(R.string.Airdrop_Details_Lesson_Locked_Label),
                    style = MaterialTheme.typography.footnote.copy(
                        color = ColorTokens.textPrimary,
                        fontSize = 10.sp,
                        lineHeight = 13.sp
                    )
                )
            }
        }
    }
}

/**
 * Text block and action button of a lesson card. The progress label formats lessonNumber and
 * totalLessons into a resource string, and the earn label formats rewardInUSD with the token
 * symbol. A disabled card switches its title and caption to the secondary colour.
 */
@Composable
fun LessonProgress(
    item: LevelItem,
    title: String,
    buttonText: String,
    tokenSymbol: String,
    onClick: () -> Unit,
    enabled: Boolean
) {
    Column(
        modifier = Modifier
            .padding(20.dp)
            .fillMaxSize()
    ) {
        Text(
            text = stringResource(
                R.string.Airdrop_Details_Lesson_Progress_Label,
                item.lessonNumber,
                item.totalLessons
            ),
            style = MaterialTheme.typography.eyebrow.copy(color = ColorTokens.textSecondary)
        )
        VerticalSpacer(4.dp)
        Text(
            text = title,
            style = MaterialTheme.typography.h3.copy(
                color = if (enabled) ColorTokens.textPrimary else ColorTokens.textSecondary
            )
        )
        VerticalSpacer(4.dp)
        Text(
            text = stringResource(R.string.Airdrop_Details_Lesson_Earn_Label, item.rewardInUSD, tokenSymbol),
            style = MaterialTheme.typography.footnote.copy(
                color = if (enabled) ColorTokens.textTertiary else ColorTokens.textSecondary
            )
        )
        VerticalSpacer(20.dp)

        // Trailing icon of the button depends on the lesson's availability
        val buttonIcon = if (enabled) {
            // For an enabled lesson the icon depends only on isLoading: a 16.dp spinner while
            // loading, otherwise no icon at all.
            if (item.isLoading) {
                ButtonIcon.Trailing(IconSource.Content {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = ColorTokens.textPrimary,
                        strokeWidth = 2.dp
                    )
                })
            } else {
                ButtonIcon.None
            }
        } else if (item.status is AirdropLevelStatus.Pending) {
            // A disabled Pending level gets a checkmark. Any other disabled level falls through to
            // the lock icon below.
            ButtonIcon.Trailing(IconSource.Content {
                Icon(
                    painter = painterResource(R.drawable.ic_checkmark),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            })
        } else {
            ButtonIcon.Trailing(IconSource.Content {
                Icon(
                    painter = painterResource(R.drawable.ic_lock_filled),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            })
        }

        // The button's own loading flag is fixed at false. Progress is shown only through the
        // trailing spinner built above.
        AppButton(
            modifier = Modifier.height(40.dp),
            enabled = enabled,
            icon = buttonIcon.toPlacement(),
            text = buttonText,
            elevation = 0.dp,
            loading = false,
            onClick = { onClick() }
        )
    }
}

/**
 * Accepts null so it can be drawn before data exists. The heading always shows, and the token
 * symbol fades in through Crossfade once a non-null state arrives.
 */
@Composable
fun AirdropDescription(airdrop: AirdropDetailsViewState?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.Drops_Token_Detail_H2),
            style = MaterialTheme.typography.h2.copy(color = ColorTokens.textPrimary)
        )
        Crossfade(targetState = airdrop) { state ->
            if (state != null) {
                Text(
                    text = state.tokenSymbol.value,
                    style = MaterialTheme.typography.footnote.copy(color = ColorTokens.textSecondary)
                )
            }
        }
    }
}

@Composable
fun TokenInfoRow(tokenInfo: TokenInfo) {
    Column(
        modifier = Modifier.width(100.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An iconRes of 0, Android's value for no resource, skips the icon. The 8.dp spacer is
        // kept either way, so the text moves up when there is no icon.
        if (tokenInfo.iconRes != 0) Icon(
            painter = painterResource(tokenInfo.iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ColorTokens.textTertiary
        )
        VerticalSpacer(8.dp)
        Text(
            text = tokenInfo.tokenStat,
            style = MaterialTheme.typography.body1.copy(
                color = ColorTokens.textPrimary,
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = tokenInfo.statLabel,
            style = MaterialTheme.typography.footnote.copy(color = ColorTokens.textTertiary)
        )
    }
}

/**
 * Header card. The 36.dp top padding is applied before the background, so the visible card starts
 * 36.dp below the top of the Box.
 */
@Composable
fun AirdropHeader(airdrop: AirdropDetailsViewState) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
    ) {
        Column(
            modifier = Modifier
                .padding(top = 36.dp)
                .fillMaxWidth()
                .background(ColorTokens.background, RoundedCornerShape(12.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(16.dp)
            Image(
                painter = rememberImagePainter(airdrop.iconUrl),
                contentDescription = "Token icon",
                modifier = Modifier.size(100.dp)
            )
            VerticalSpacer(32.dp)
            Text(
                text = airdrop.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1.copy(color = ColorTokens.textPrimary)
            )
            VerticalSpacer(12.dp)
            Text(
                text = airdrop.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(color = ColorTokens.textSecondary)
            )
            // The two spacers together leave a 46.dp gap between the description and the stats.
            VerticalSpacer(24.dp)
            VerticalSpacer(22.dp)
            // The two 100.dp stat columns and the 36.dp spacer need 236.dp, and the row centres
            // them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TokenInfoRow(airdrop.stats.left)
                HorizontalSpacer(36.dp)
                TokenInfoRow(airdrop.stats.right)
            }
        }
    }
}


/**
 * App bar content. The back button sits at the start of the Box and, when a state is present, the
 * title is centred across the full width, independent of the button's size.
 */
@Composable
fun StatusIndicator(
    onBackClick: () -> Unit,
    airdrop: AirdropDetailsViewState?
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        BackButton(
            iconColor = ColorTokens.textPrimary,
            backgroundColor = ColorTokens.backButtonBackground,
            onClick = onBackClick
        )
        if (airdrop != null) {
            Text(
                text = airdrop.title,
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.textPrimary)
            )
        }
    }
}

/**
 * Placeholder layout built from placeholder screens and AirdropDescription with null, so only the
 * heading shows, without a token symbol. It reads no store and dispatches nothing.
 */
@Composable
fun AirdropDetailsPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        PlaceholderScreens.HomeScreen(modifier = Modifier.padding(horizontal = 24.dp))
        VerticalSpacer(32.dp)
        AirdropDescription(null)
        VerticalSpacer(16.dp)
        PlaceholderScreens.LessonsScreen(modifier = Modifier.padding(horizontal = 24.dp))
        VerticalSpacer(24.dp)
    }
}
