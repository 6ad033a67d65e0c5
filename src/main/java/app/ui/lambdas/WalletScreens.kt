/*
 * Each show function takes the composer and change flags explicitly. It wraps the real composable
 * call in a block and runs that block through restart with the given flags. Where a defaults mask
 * is accepted, a set bit leads to one of three things instead of the passed value: the
 * composable's own default, an empty lambda, or a plain Modifier. Callers hold their arguments in
 * fields and call these functions again with each new composer.
 */
package app.ui.lambdas

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.menu2.TransactionType
import app.tokens.ui.AmountKind
import ui.viewstate.ScanErrorState
import ui.viewstate.ScanToolbarState
import ui.viewstate.ScanUiState
import ui.viewstate.StatusState
import ui.viewstate.WalletTabViewState

/**
 * The wallet tab's composables (WalletScreen.kt) in the form their restart lambdas
 * (ActionStateLambda, ScanCardContent, ...) call them: with the composer and the change flags
 * handed in, outside a composable context. A bit of [defaults] set means that parameter was left
 * out, in the composable's declaration order (bit 0 the first).
 */
internal object WalletScreens {
    private fun restart(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * Bit value 1 calls the overload without onClick, leaving the click to the composable's
     * default. showDivider is passed in both cases.
     */
    fun showCloseButton(changed: Int, defaults: Int, composer: Composer, onClick: () -> Unit, showDivider: Boolean) =
        restart(composer, changed) {
            if (defaults and 1 != 0) app.ui.lambdas.showCloseButton(showDivider = showDivider)
            else app.ui.lambdas.showCloseButton(onClick, showDivider)
        }

    /**
     * Bit values 1 and 2 replace the start and end callbacks with empty lambdas. Worked: defaults
     * 3 makes both buttons do nothing, while the divider flag always passes through.
     */
    fun showActionButtons(
        changed: Int,
        defaults: Int,
        composer: Composer,
        onStartClick: () -> Unit,
        onEndClick: () -> Unit,
        showDivider: Boolean,
    ) = restart(composer, changed) {
        app.ui.lambdas.showActionButtons(
            if (defaults and 1 != 0) ({}) else onStartClick,
            if (defaults and 2 != 0) ({}) else onEndClick,
            showDivider,
        )
    }

    /**
     * Bit value 4 swaps the modifier for a plain Modifier. The composable takes onClick before the
     * modifier, unlike this function's order.
     */
    fun showDollarCard(card: ScanErrorState, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        restart(composer, changed) {
            app.ui.lambdas.showDollarCard(card, onClick, if (defaults and 4 != 0) Modifier else modifier)
        }

    /** The Lanbetor card is the native coin card (bg_lanbetor_card). */
    fun showLanbetorCard(
        card: ScanErrorState,
        usdValue: String,
        reservedAmount: String,
        modifier: Modifier,
        onClick: () -> Unit,
        onReservedAmountClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = restart(composer, changed) {
        // Bit 0x20 marks the sixth parameter, the modifier, as left out. The other five are always
        // passed in the composable's order.
        showNativeCoinCard(card, usdValue, reservedAmount, onClick, onReservedAmountClick, if (defaults and 0x20 != 0) Modifier else modifier)
    }

    /**
     * Bit value 2 calls the one-argument overload, so the passed onClick is dropped.
     */
    fun showLinkButton(changed: Int, defaults: Int, composer: Composer, text: String, onClick: () -> Unit) =
        restart(composer, changed) {
            if (defaults and 2 != 0) app.ui.lambdas.showLinkButton(text) else app.ui.lambdas.showLinkButton(text, onClick)
        }

    /** The crypto card: [lockedAmount] may be null. */
    fun showCardItem(
        modifier: Modifier,
        card: ScanErrorState,
        lockedAmount: Double?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = restart(composer, changed) {
        // Bit value 8 marks the fourth parameter, the modifier. The other arguments are reordered
        // to match the composable, which takes the card first.
        showCryptoCard(card, lockedAmount, onClick, if (defaults and 8 != 0) Modifier else modifier)
    }

    /** The scrolling wallet body under the top bar. */
    fun showWalletLayout(
        state: WalletTabViewState,
        onCardSelected: (AmountKind) -> Unit,
        onPrimaryGrantClick: () -> Unit,
        onSecondaryGrantClick: () -> Unit,
        onTokenClick: (TransactionType) -> Unit,
        onReservedAmountClick: () -> Unit,
        scrollState: ScrollState,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = restart(composer, changed) {
        // No defaults mask is taken here, so every argument reaches showWalletBody as given.
        showWalletBody(state, onCardSelected, onPrimaryGrantClick, onSecondaryGrantClick, onTokenClick, onReservedAmountClick, scrollState, modifier)
    }

    /**
     * The amount comes in last but is passed first. Bit value 2 marks the modifier as left out.
     */
    fun showDollarAmount(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, amount: String) =
        restart(composer, changed) {
            app.ui.lambdas.showDollarAmount(amount, if (defaults and 2 != 0) Modifier else modifier)
        }

    /**
     * This function and the two after it take no defaults mask, so all their arguments are always
     * forwarded.
     */
    fun showGrantItem(grant: ScanToolbarState, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit, composer: Composer, changed: Int) =
        restart(composer, changed) { app.ui.lambdas.showGrantItem(grant, onPrimaryClick, onSecondaryClick) }

    fun showDetailList(balance: ScanUiState, onTokenClick: (TransactionType) -> Unit, composer: Composer, changed: Int) =
        restart(composer, changed) { app.ui.lambdas.showDetailList(balance, onTokenClick) }

    fun showDollarCardHeader(header: StatusState, composer: Composer, changed: Int) =
        restart(composer, changed) { app.ui.lambdas.showDollarCardHeader(header) }

    /**
     * No-op callback with one shared instance kept in its companion.
     */
    class EmptyLambda : () -> Unit {
        companion object {
            val instance = EmptyLambda()
        }

        override fun invoke() = Unit
    }
}
