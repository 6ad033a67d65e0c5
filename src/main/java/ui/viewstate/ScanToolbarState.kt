package ui.viewstate

import androidx.annotation.DrawableRes
import com.lanbetor.R

/**
 * The block above the stacked cards when the wallet holds nothing: Header invites to the grants,
 * NoBalance to a first deposit. isError is true while the block is to be shown (empty balance and
 * no card expanded).
 */
sealed class ScanToolbarState {
    abstract val title: String
    abstract val subtitle: String
    abstract val buttonText: String
    abstract val isError: Boolean

    @get:DrawableRes
    abstract val iconRes: Int

    data class Header(
        override val title: String,
        override val subtitle: String,
        val primaryActionText: String,
        override val isError: Boolean,
    ) : ScanToolbarState() {
        override val buttonText: String get() = primaryActionText
        override val iconRes: Int get() = R.drawable.ic_lanbetor_grant_badge
    }

    data class NoBalance(
        override val title: String,
        override val subtitle: String,
        val label: String,
        override val isError: Boolean,
    ) : ScanToolbarState() {
        override val buttonText: String get() = label
        override val iconRes: Int get() = R.drawable.ic_dollar
    }
}
