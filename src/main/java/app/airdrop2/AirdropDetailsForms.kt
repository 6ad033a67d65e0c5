package app.airdrop2

import airdrop.ui.AirdropIcon
import airdrop.ui.LevelItem
import airdrop.view.AirdropDetailsViewState
import airdrop.view.TokenInfoRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components2.ListLoader
import app.ui.components2.PlaceholderScreens

// The names the airdrop details screen reads these by.

/** The level's lesson image: its cover, drawn with its icon. */
internal val LevelItem.image: AirdropIcon get() = cover

/** The lesson's picture behind its icon. */
internal val AirdropIcon.Active.url: String get() = backgroundUrl

/** The drop's two stats (users who claimed, rewards). */
internal val AirdropDetailsViewState.stats: TokenInfoRow get() = tokenInfo

/** Ghost of the lesson list while it loads. */
@Composable
internal fun PlaceholderScreens.LessonsScreen(modifier: Modifier = Modifier) = ListLoader(modifier)
