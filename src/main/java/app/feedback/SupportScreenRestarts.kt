package app.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.model.HelpCenterItem
import app.support.model.TicketListItem

// The composables of the support and shake-to-report screens in the form their restart lambdas
// (ActionButtonLambda, ItemsRenderLambda, ...) call them: with the composer and the change flags
// handed in, outside a composable context.

/** Runs [content] in [composer] with [changed] as its change flags. */
private fun restart(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}

fun showTitleBar(changed: Int, composer: Composer, title: String, onClick: () -> Unit) : Unit =
    restart(composer, changed) { TitleBar(onClick = onClick, title = title) }

fun showStartNewButton(changed: Int, composer: Composer, text: String, onClick: () -> Unit) : Unit =
    restart(composer, changed) { StartNewButton(text = text, onClick = onClick) }

fun showTicketItem(item: TicketListItem, onTicketClicked: (Any?) -> Any?, composer: Composer, changed: Int) : Unit =
    restart(composer, changed) { TicketItem(viewTicket = item, onTicketClicked = { onTicketClicked(it) }) }

/** Bit 0 of [defaults] set means [modifier] was left out, as in HelpCenter's own default. */
fun showHelpCenter(
    modifier: Modifier,
    item: HelpCenterItem,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) : Unit = restart(composer, changed) {
    HelpCenter(
        modifier = if (defaults and 1 != 0) Modifier else modifier,
        item = item,
        onBrowseArticlesClicked = onClick,
    )
}

fun spacerWidth(width: Float, composer: Composer, changed: Int) : Unit =
    restart(composer, changed) { app.ui.components2.spacerWidth(width) }

fun Subtitle(changed: Int, composer: Composer, text: String): Unit =
    restart(composer, changed) { Subtitle(text = text) }

fun SwitchRow(changed: Int, composer: Composer, label: String, onToggle: (Boolean) -> Unit, enabled: Boolean): Unit =
    restart(composer, changed) { SwitchRow(enabled = enabled, onToggle = onToggle, label = label) }
