package airdrop

import progress.Airdrop
import progress.AirdropId
import progress.AirdropLevel

/** Where loading the drops list stands. */
sealed interface Airdrops {
    object Loading : Airdrops

    object Empty : Airdrops

    /**
     * The loaded drops, with the next level to open and its drop ([airdropId]), whether the drops
     * card is shown, and the last lesson opened.
     */
    data class AirdropsAvailable(
        val airdrops: List<Airdrop>,
        val nextLevel: AirdropLevel,
        val airdropId: AirdropId,
        val showAirdrop: AirdropVisibility,
        val lesson: AirdropLevel,
    ) : Airdrops {
        /** The level the reward screen continues with. */
        val level: AirdropLevel get() = nextLevel

        /** The drop the reward screen is about. */
        val selectedId: AirdropId get() = airdropId

        companion object
    }

    companion object
}

enum class AirdropVisibility {
    Visible,
    Dismissed,
}
