package airdrops

import app.time.DateTimeProvider
import progress.AirdropLevel
import progress.AirdropLevelStatus
import progress.LevelCountdown

/**
 * Works out each level's status of a drop: levels are taken in order, the first one not done is
 * the next to open, and it opens [cardLevelCooldownInSeconds] after the previous level was
 * completed. Every later level is locked.
 */
interface CacheFeature {
    fun calculate(cardLevelCooldownInSeconds: Int, levels: List<AirdropLevel>): List<AirdropLevel>

    class Impl(private val dateTimeProvider: DateTimeProvider) : CacheFeature {
        override fun calculate(cardLevelCooldownInSeconds: Int, levels: List<AirdropLevel>): List<AirdropLevel> {
            val now = dateTimeProvider.currentEpochSeconds()
            var previousCompletedAt: Long? = null
            var nextFound = false
            return levels.map { level ->
                val status = when {
                    level.claimedAt != null -> AirdropLevelStatus.Claimed
                    level.completedAt != null -> AirdropLevelStatus.Completed
                    nextFound -> AirdropLevelStatus.Locked
                    else -> {
                        nextFound = true
                        val opensAt = previousCompletedAt?.plus(cardLevelCooldownInSeconds)
                        if (opensAt != null && opensAt > now) {
                            AirdropLevelStatus.Countdown(LevelCountdown(opensAt = opensAt, measuredAt = now))
                        } else {
                            AirdropLevelStatus.Unlocked
                        }
                    }
                }
                level.completedAt?.let { previousCompletedAt = it.value }
                level.copy(status = status)
            }
        }
    }
}
