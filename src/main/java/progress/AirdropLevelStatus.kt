package progress

/** The state of one level of an airdrop, as airdrops.CacheFeature works it out. */
sealed interface AirdropLevelStatus {
    /** An earlier level is still open. */
    object Locked : AirdropLevelStatus

    /** The next level to take, open now. */
    object Unlocked : AirdropLevelStatus

    /** The next level to take, open once the cooldown after the previous level ends. */
    data class Countdown(val countdown: LevelCountdown) : AirdropLevelStatus {
        fun timeLeft(): LevelCountdown.TimeLeft = countdown.remaining()
    }

    /** Done, reward not claimed yet. */
    object Completed : AirdropLevelStatus

    /** Done, reward waiting to be claimed. */
    object Claimable : AirdropLevelStatus

    /** Done, reward claim sent and not settled. */
    object Pending : AirdropLevelStatus

    /** Done and its reward claimed. */
    object Claimed : AirdropLevelStatus

    /** Not worked out yet: the drops mapper's placeholder until the level status calculator runs. */
    object LevelStatusKind : AirdropLevelStatus {
        val Unknown: AirdropLevelStatus get() = this
    }

    companion object {
        /** The level just taken: the reward screens show it before anything reloads the drops. */
        val Ready: AirdropLevelStatus get() = Unlocked

        /** The level that opens after the one being taken: at a level's completion the drops are as loaded when its lesson opened, so the next level is still Locked (none after the last). */
        val Available: AirdropLevelStatus get() = Locked

        /** The level being taken now (open to the user). */
        val Active: AirdropLevelStatus get() = Unlocked
    }
}

/** The time from [measuredAt] until a level opens at [opensAt] (both epoch seconds). */
data class LevelCountdown(val opensAt: Long, val measuredAt: Long) {
    data class TimeLeft(val days: Int, val hours: Int, val minutes: Int)

    /** The time left split into whole days, hours and minutes; zero once the level is open. */
    fun remaining(): TimeLeft {
        val seconds = (opensAt - measuredAt).coerceAtLeast(0L)
        return TimeLeft(
            days = (seconds / 86_400L).toInt(),
            hours = (seconds % 86_400L / 3_600L).toInt(),
            minutes = (seconds % 3_600L / 60L).toInt(),
        )
    }
}
