package airdrop.social

import airdrop.ui.SocialIcon
import androidx.compose.ui.graphics.Color

/**
 * The avatars shown beside a drop's "N completed" label: one per user who completed it, at most
 * [MAX_ICONS], taken in turn from a fixed set of emoji on coloured circles.
 */
class SocialIconsProvider {
    fun iconsFor(count: Int): List<SocialIcon> =
        List(count.coerceIn(0, MAX_ICONS)) { index -> ICONS[index % ICONS.size] }

    companion object {
        const val MAX_ICONS = 3

        private val ICONS = listOf(
            SocialIcon(emoji = "\uD83E\uDD8A", backgroundColor = Color(0xFFFFE7D1)),
            SocialIcon(emoji = "\uD83D\uDC3C", backgroundColor = Color(0xFFE3F1FF)),
            SocialIcon(emoji = "\uD83E\uDD84", backgroundColor = Color(0xFFF3E5FF)),
        )
    }
}
