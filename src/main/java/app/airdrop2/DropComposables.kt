/*
 * Holds reusable composable lambdas for the airdrop screens: a swipe refresh indicator, a token
 * amount label with a loading placeholder, two 20 dp spinner dividers and a lock icon. Callers
 * pass in any state; the lambdas keep none of their own.
 */
package app.airdrop2

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import airdrop.view.AirdropDetailsViewState
import progress.amount
import app.ui.compose2.ColorTokens
import app.ui.compose2.valueLabel
import app.ui.components2.PlaceholderBox
import app.ui.components2.drawPrimarySpinner
import app.ui.components2.drawSecondarySpinner
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.lanbetor.R

/**
 * Shared composable lambdas used by the airdrop screens.
 */
internal object DropComposables {

    /**
     * The first argument is the swipe state the indicator follows and the second is the pull
     * distance that triggers a refresh, passed through unchanged.
     */
    val dropListContent: @Composable (SwipeRefreshState, Dp) -> Unit = { dropState, refreshTrigger ->
        SwipeRefreshIndicator(
            state = dropState,
            refreshTriggerDistance = refreshTrigger,
            scale = true,
            backgroundColor = ColorTokens.refreshIndicator,
        )
    }

    /**
     * The progress amount gets a literal dollar sign in front, so an amount of 12 shows as "$12".
     * With null details the empty fallback is never shown, because a 48 by 10 dp placeholder box
     * is drawn instead.
     */
    val tokenLabel: @Composable (AirdropDetailsViewState?) -> Unit = { details ->
        val label = details?.let { "$${it.progress.amount}" }
            ?: ""
        if (details != null) {
            Text(
                text = label,
                style = MaterialTheme.typography.valueLabel.copy(color = ColorTokens.labelText),
            )
        } else {
            PlaceholderBox(
                height = 10.dp,
                width = 48.dp,
                color = ColorTokens.labelText,
            )
        }
    }

    /**
     * Both dividers use variant 2; the top one draws the secondary spinner and the bottom one the
     * primary.
     */
    val dividerTop: @Composable () -> Unit = {
        drawSecondarySpinner(modifier = Modifier.size(20.dp), variant = 2)
    }

    val dividerBottom: @Composable () -> Unit = {
        drawPrimarySpinner(modifier = Modifier.size(20.dp), variant = 2)
    }

    val lockIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_lock_filled),
            contentDescription = "Drop lock",
        )
    }
}
