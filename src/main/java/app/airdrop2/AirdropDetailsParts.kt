package app.airdrop2

import airdrop.view.AirdropDetailsViewState
import airdrop.view.TokenInfoRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components2.ListLoader
import app.ui.components2.PlaceholderScreens

/** The two token stats the details header shows side by side (left and right). */
internal val AirdropDetailsViewState.stats: TokenInfoRow
    get() = tokenInfo

/** Ghost of the lesson list while the details load: the shimmering item cards of [ListLoader]. */
@Composable
internal fun PlaceholderScreens.LessonsScreen(modifier: Modifier = Modifier) = ListLoader(modifier)
