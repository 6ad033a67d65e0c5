/*
 * Turns domain airdrop levels into LevelItem rows for the UI, one per level, in input order. Each
 * row gets a 1-based number, the total level count, a reward string, a button label, an icon
 * variant and a tooltip flag. The labels come from the injected Strings, which is the mapper's
 * only state.
 */
package airdrop.mapping

import airdrop.ui.AirdropIcon
import airdrop.ui.LevelItem
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import progress.AirdropLevel
import progress.AirdropLevelStatus
import progress.AirdropType

public class AirdropLevelMapper(
    private val getString: Strings,
) {
    /**
     * Returns a new list sized to the input, so an empty input gives an empty list; dropStatus and
     * tooltipClickable apply alike to every level.
     */
    public fun mapAirdropLevels(
        airdropLevels: List<AirdropLevel>,
        dropStatus: AirdropType,
        tooltipClickable: Boolean,
    ): ArrayList<LevelItem> {
        var index = 0
        val levels = ArrayList<LevelItem>(airdropLevels.size)
        for (level in airdropLevels) {
            val levelNumber = index + 1
            // The counter goes negative only if it wraps past Int.MAX_VALUE, and then mapping
            // stops with an exception.
            if (index < 0) {
                throw ArithmeticException("Index overflow")
            }

            val id = level.id
            val title = level.title
            val coverImageUrl = level.coverImageUrl
            val status = level.status
            val url = level.url
            val reward = "${level.rewardInUSD}"
            // Every item carries the same total, the size of the whole input list.
            val totalLessons = airdropLevels.size
            val buttonLabel =
                if (dropStatus is AirdropType.Eligible && status is AirdropLevelStatus.Countdown) {
                    val duration =
                        status.countdown.remaining()
                    // Shows only the largest non-zero unit: 2 days 5 hours gives the days plural
                    // with quantity 2, and 0 days 5 hours gives the hours plural with 5.
                    when {
                        duration.days > 0 -> {
                            getString.getQuantityString(
                                R.plurals.Airdrop_Details_Countdown_Timer_Days,
                                duration.days,
                            )
                        }

                        duration.hours > 0 -> {
                            getString.getQuantityString(
                                R.plurals.Airdrop_Details_Countdown_Timer_Hours,
                                duration.hours,
                            )
                        }

                        duration.minutes > 0 -> {
                            getString.getQuantityString(
                                R.plurals.Airdrop_Details_Countdown_Timer_Minutes,
                                duration.minutes,
                            )
                        }

                        else -> {
                            // Reached once days, hours and minutes are all zero or less.
                            getString.getString(R.string.Airdrop_Details_Countdown_Timer_Default)
                        }
                    }
                } else {
                    // Numbers the level from 1, so the third level gets 3.
                    getString.formatString(
                        R.string.Airdrop_Details_Lesson_Button_Label,
                        levelNumber,
                    )
                }
            val tooltipIsClickable = status is AirdropLevelStatus.Claimable && tooltipClickable
            // Locked levels use the inactive icon; every other status gets the active icon with
            // its background.
            val airdropIcon =
                if (status is AirdropLevelStatus.Locked) {
                    AirdropIcon.Inactive(level.inactiveIconUrl)
                } else {
                    AirdropIcon.Active(
                        iconUrl = level.iconUrl,
                        backgroundUrl = level.backgroundUrl,
                    )
                }
            levels.add(
                LevelItem(
                    id,
                    title,
                    coverImageUrl,
                    status, url, reward,
                    levelNumber,
                    totalLessons,
                    buttonLabel,
                    airdropIcon,
                    tooltipIsClickable,
                ),
            )
            index = levelNumber
        }
        return levels
    }
}
